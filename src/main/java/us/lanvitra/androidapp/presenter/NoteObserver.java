/*
 * Shows the data of a note reply in the view when the status is 200, drops replies with other
 * statuses, and passes any error's message to the view.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.NoteModel;

class NoteObserver implements Observer<NoteModel> {
    final NotePresenter presenter;

    NoteObserver(NotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing this subscription also cancels the upstream requests of the chain, including a
        // flatMap inner request, when disposeAll runs.
        presenter.disposables.add(d);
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
