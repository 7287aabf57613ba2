/*
 * Replaces each BaseModel from an earlier NotePresenter request with a new NoteService.getNote
 * call for the stored note id; flatMap subscribes to that call and emits the fresh NoteModel
 * downstream. The incoming reply's status and error code are never read.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteModel;

class NoteRefreshMapper implements Function<BaseModel, ObservableSource<NoteModel>> {
    final NotePresenter presenter;
    final NoteService service;
    final int noteId;

    NoteRefreshMapper(NotePresenter notePresenter, NoteService noteService, int i) {
        this.presenter = notePresenter;
        this.service = noteService;
        this.noteId = i;
    }

    @Override
    public ObservableSource<NoteModel> apply(BaseModel baseModel) {
        return this.service.getNote(this.noteId);
    }
}
