/*
 * Drives note requests through a NoteService that is built fresh from ApiClient on each call.
 * Results reach the view through observer, consumer and mapper classes that read the view and
 * disposables fields. Three of the methods chain two requests: the first reply is handled on the
 * main thread, a second request is flatMapped on an io thread, and its reply comes back on the
 * main thread. createDisposables must be called before any method that subscribes, and again after
 * disposeAll.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.c.NoteView;

public class NotePresenter implements NoteView {

    us.lanvitra.androidapp.c.NotePresenter view;
    /**
     * Shared by every observer of this presenter, and null until createDisposables runs.
     */
    CompositeDisposable disposables;

    public NotePresenter(us.lanvitra.androidapp.c.NotePresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        this.disposables.dispose();

    }

    public void loadNoteList(int itemNo, String itemName) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);

        // Calls createNote and lets NoteDeleteConsumer inspect the reply on the main thread. It
        // then switches to io so that NoteRefreshMapper's follow-up request for itemNo starts off
        // the main thread, and hands that reply to NoteLoadObserver on the main thread.
        service.createNote(itemNo, itemName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new NoteDeleteConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new NoteRefreshMapper(this, service, itemNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteLoadObserver(this));

    }

    public void saveNote(int itemNo, String note) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);
        service.getNoteHeader(itemNo, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteHeadObserver2(this));
    }

    public void deleteNote(int noteId) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);
        service.getNote(noteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteUpdateObserver(this));
    }

    public void updateNote(int itemNo, int noteId, String note) {

        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);
        // The first observeOn puts NoteSuccessConsumer's hideLoading call on the main thread.
        // doOnNext passes the item on unchanged, so the reload through NoteFetchMapper2, built
        // with itemNo, runs whatever the update status was.
        service.updateNote(itemNo, noteId, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new NoteSuccessConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new NoteFetchMapper2(this, service, itemNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteReloadObserver(this));
    }

    public void loadNoteByName(String name, int itemNo) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);

        service.deleteNotes(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new NoteSaveConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new NoteFetchMapper(this, service, itemNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteObserver(this));
    }
}
