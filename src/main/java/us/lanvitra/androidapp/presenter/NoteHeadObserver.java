/*
 * Receives the NoteHeadModel requested by StockDetailPresenter.loadNoteHead and adds its
 * subscription to that presenter's disposables. On status 200 it hands the whole model to the
 * view's showNoteHead.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.NoteHeadModel;

class NoteHeadObserver  implements Observer<NoteHeadModel> {

    final StockDetailPresenter presenter;

    NoteHeadObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(NoteHeadModel noteHeadModel) {
        if (noteHeadModel.get_status() == 200) {
            presenter.view.showNoteHead(noteHeadModel);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures show the throwable's message; non-200 replies make no view call.
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
