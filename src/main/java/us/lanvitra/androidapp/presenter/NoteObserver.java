package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.NoteModel;

/**
 * Last step of loadNoteByName: shows the fetched notes. A non-200 reply leaves the view untouched.
 */
class NoteObserver implements c.a.l<NoteModel> {
    final NotePresenter presenter;

    NoteObserver(NotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(NoteModel model) {
        if (model.get_status() == 200) {
            presenter.view.showNotes(model.getData());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }
}
