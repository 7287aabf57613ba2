package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.c.NoteView;

/**
 * Every load subscribes an observer that registers into disposables, so createDisposables() must
 * run before any call here.
 */
public class NotePresenter implements NoteView {

    us.lanvitra.androidapp.c.NotePresenter view;
    a_2 disposables;

    public NotePresenter(us.lanvitra.androidapp.c.NotePresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new a_2();
    }

    public void disposeAll() {
        // Throws if createDisposables() was not called first.
        this.disposables.dispose();

    }

    public void loadNoteList(int itemNo, String itemName) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);

        // Two requests in sequence: the second is built only after the first emits.
        service.createNote(itemNo, itemName)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new NoteDeleteConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new NoteRefreshMapper(this, service, itemNo))
                .a(b_2.a())
                .a(new NoteLoadObserver(this));

    }

    public void saveNote(int itemNo, String note) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);
        service.getNoteHeader(itemNo, note)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new NoteHeadObserver2(this));
    }

    public void deleteNote(int noteId) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);
        service.getNote(noteId)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new NoteUpdateObserver(this));
    }

    public void updateNote(int itemNo, int noteId, String note) {

        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);
        // The follow-up getNote call is built from itemNo, passed as the mapper's note id.
        service.updateNote(itemNo, noteId, note)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new NoteSuccessConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new NoteFetchMapper2(this, service, itemNo))
                .a(b_2.a())
                .a(new NoteReloadObserver(this));
    }

    public void loadNoteByName(String name, int itemNo) {
        NoteService service = ApiClient.INSTANCE.createService(NoteService.class);

        // Same two-step shape as loadNoteList, starting from deleteNotes(name).
        service.deleteNotes(name)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new NoteSaveConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new NoteFetchMapper(this, service, itemNo))
                .a(b_2.a())
                .a(new NoteObserver(this));
    }
}
