/*
 * Used as a doOnNext side step, shows the intraday range in the view when a response carries
 * status 200 and lets every item continue unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.IntradayModel;

class IntradayConsumer implements Consumer<IntradayModel> {

    final IntradayPresenter presenter;

    IntradayConsumer(IntradayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(IntradayModel intradayModel) {
        if (intradayModel.get_status() == 200) {
            presenter.view.showIntradayRange(intradayModel.getData());
        }
    }
}
