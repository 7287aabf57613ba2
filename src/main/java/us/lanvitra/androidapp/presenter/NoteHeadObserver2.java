package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.NoteHeadModel;

/**
 * Shows the whole NoteHeadModel on status 200. Other statuses produce no message.
 */
class NoteHeadObserver2 implements c.a.l<NoteHeadModel> {
    final NotePresenter presenter;

    NoteHeadObserver2(NotePresenter notePresenter) {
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
    public void onNext(NoteHeadModel noteHeadModel) {
        if (noteHeadModel.get_status() == 200) {
            this.presenter.view.showNoteHead(noteHeadModel);
        }
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        // Requires the presenter's disposables to be created first, or this throws.
        this.presenter.disposables.b(disposable);
    }
}
