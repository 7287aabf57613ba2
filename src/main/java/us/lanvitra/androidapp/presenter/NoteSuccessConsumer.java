/*
 * Hides the view's loading indicator when a note update reply reports success, without changing
 * the stream it observes.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.BaseModel;

class NoteSuccessConsumer implements Consumer<BaseModel> {
    final NotePresenter presenter;

    NoteSuccessConsumer(NotePresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void accept(BaseModel model) {
        // Because of the &&, getErrorCode is read only for replies with status 200.
        if (model.get_status() == 200 && model.getErrorCode().equals("0")) {
            presenter.view.hideLoading();
        }
    }
}
