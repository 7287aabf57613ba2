/*
 * As a doOnNext side step, passes the data of a status-200 intraday response to the view's
 * intraday-open display; other statuses pass through without any view call.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.IntradayModel;

class IntradayConsumerAlt implements Consumer<IntradayModel> {

    final IntradayPresenter presenter;

    IntradayConsumerAlt(IntradayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(IntradayModel intradayModel) {
        if (intradayModel.get_status() == 200) {
            presenter.view.showIntradayOpen(intradayModel.getData());
        }
    }
}
