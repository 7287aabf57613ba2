/*
 * Delivers a NoteHeadModel to NotePresenter's view on the main thread when its status is 200;
 * other statuses are dropped silently, and errors show their message. The subscription is added to
 * the presenter's composite, so it is cancelled with the others.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.NoteHeadModel;

class NoteHeadObserver2 implements Observer<NoteHeadModel> {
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
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
