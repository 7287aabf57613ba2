package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.BaseModel;

class NoteSaveConsumer implements Consumer<BaseModel> {
    final NotePresenter presenter;

    NoteSaveConsumer(NotePresenter notePresenter) {
        this.presenter = notePresenter;
    }

    @Override
    public void accept(BaseModel baseModel) {
        // The deletion is reported only for status 200 with errorCode "0". getErrorCode is read only after
        // the status check passes.
        if (baseModel.get_status() == 200 && baseModel.getErrorCode().equals("0")) {
            this.presenter.view.showEmptyNotes();
        }
    }
}
