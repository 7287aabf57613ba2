package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.BaseModel;

class NoteDeleteConsumer implements Consumer<BaseModel> {
    final NotePresenter presenter;

    NoteDeleteConsumer(NotePresenter notePresenter) {
        this.presenter = notePresenter;
    }

    @Override
    public void accept(BaseModel baseModel) {
        // The added note is reported only when status is 200 and errorCode is "0". getErrorCode is read
        // only after the status check passes.
        if (baseModel.get_status() == 200 && baseModel.getErrorCode().equals("0")) {
            this.presenter.view.showLoading();
        }
    }
}
