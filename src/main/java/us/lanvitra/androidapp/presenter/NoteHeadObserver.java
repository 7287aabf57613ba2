package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.NoteHeadModel;

/**
 * Passes the whole note header model to the StockDetailPresenter view, not just its data.
 */
class NoteHeadObserver  implements c.a.l<NoteHeadModel> {

    final StockDetailPresenter presenter;

    NoteHeadObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(NoteHeadModel noteHeadModel) {
        // A non-200 status is dropped, so the view gets neither the header nor an error.
        if (noteHeadModel.get_status() == 200) {
            presenter.view.showNoteHead(noteHeadModel);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
