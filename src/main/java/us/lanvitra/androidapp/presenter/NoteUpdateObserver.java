/*
 * Receives NoteModel replies on the main thread and shows their data through NotePresenter's view
 * when status is 200, otherwise nothing. Errors show the throwable's message, and onSubscribe
 * relies on the presenter's composite having been created before subscription.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.NoteModel;

class NoteUpdateObserver implements Observer<NoteModel> {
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
        if (noteModel.get_status() == 200) {
            this.presenter.view.showNotes(noteModel.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
