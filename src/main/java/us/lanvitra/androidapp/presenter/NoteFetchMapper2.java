package us.lanvitra.androidapp.presenter;

import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteModel;

/**
 * Ignores the incoming result and fetches the note for the id given at construction, so this fetch
 * starts only after that result arrives.
 */
class NoteFetchMapper2 implements c.a.d.e_2<BaseModel, c.a.k<NoteModel>> {
    final NotePresenter presenter;
    final NoteService service;
    final int noteId;

    NoteFetchMapper2(NotePresenter presenter, NoteService service, int noteId) {
        this.presenter = presenter;
        this.service = service;
        this.noteId = noteId;
    }

    @Override
    public c.a.k<NoteModel> apply(BaseModel baseModel) {
        return service.getNote(noteId);
    }
}
