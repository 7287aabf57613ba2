/*
 * flatMap step in a NotePresenter chain that ignores the incoming BaseModel, its status included,
 * and returns a new getNote request for the note id fixed at construction, so any emitted reply is
 * followed by that request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteModel;

class NoteFetchMapper implements Function<BaseModel, ObservableSource<NoteModel>> {
    final NotePresenter presenter;
    final NoteService service;
    final int noteId;

    NoteFetchMapper(NotePresenter notePresenter, NoteService noteService, int i) {
        this.presenter = notePresenter;
        this.service = noteService;
        this.noteId = i;
    }

    @Override
    public ObservableSource<NoteModel> apply(BaseModel baseModel) {
        return this.service.getNote(this.noteId);
    }
}
