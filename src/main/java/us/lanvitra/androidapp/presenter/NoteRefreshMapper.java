package us.lanvitra.androidapp.presenter;

import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteModel;

/**
 * Any BaseModel, whatever its status, is replaced by a getNote call for the id given at
 * construction.
 */
class NoteRefreshMapper implements c.a.d.e_2<BaseModel, c.a.k<NoteModel>> {
    final NotePresenter presenter;
    final NoteService service;
    final int noteId;

    NoteRefreshMapper(NotePresenter notePresenter, NoteService noteService, int i) {
        this.presenter = notePresenter;
        this.service = noteService;
        this.noteId = i;
    }

    @Override
    public c.a.k<NoteModel> apply(BaseModel baseModel) {
        return this.service.getNote(this.noteId);
    }
}
