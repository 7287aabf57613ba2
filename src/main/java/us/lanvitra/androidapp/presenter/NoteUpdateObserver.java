package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.NoteModel;

class NoteUpdateObserver implements c.a.l<NoteModel> {
    final NotePresenter presenter;

    NoteUpdateObserver(NotePresenter notePresenter) {
        this.presenter = notePresenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(NoteModel noteModel) {
        // Only status 200 updates the note. Other statuses show nothing.
        if (noteModel.get_status() == 200) {
            this.presenter.view.showNotes(noteModel.getData());
        }
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        // Needs NotePresenter's disposables created first.
        this.presenter.disposables.b(disposable);
    }
}
