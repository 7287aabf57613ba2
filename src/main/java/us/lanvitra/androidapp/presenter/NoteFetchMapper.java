package us.lanvitra.androidapp.presenter;

import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteModel;

/**
 * Turns any BaseModel into a getNote call for the id fixed at construction. The input, including
 * its status, is never read.
 */
class NoteFetchMapper implements c.a.d.e_2<BaseModel, c.a.k<NoteModel>> {
    final NotePresenter presenter;
    final NoteService service;
    final int noteId;

    NoteFetchMapper(NotePresenter notePresenter, NoteService noteService, int i) {
        this.presenter = notePresenter;
        this.service = noteService;
        this.noteId = i;
    }

    @Override
    public c.a.k<NoteModel> apply(BaseModel baseModel) {
        return this.service.getNote(this.noteId);
    }
}
