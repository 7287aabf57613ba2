/*
 * A flatMap function that ignores the incoming reply and requests the note with the stored id, so
 * that a fetch follows an earlier note call.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteModel;

class NoteFetchMapper2 implements Function<BaseModel, ObservableSource<NoteModel>> {
    final NotePresenter presenter;
    final NoteService service;
    final int noteId;

    NoteFetchMapper2(NotePresenter presenter, NoteService service, int noteId) {
        this.presenter = presenter;
        this.service = service;
        this.noteId = noteId;
    }

    @Override
    public ObservableSource<NoteModel> apply(BaseModel baseModel) {
        // Runs once for each upstream item, so every reply, successful or not, triggers a new
        // getNote request.
        return service.getNote(noteId);
    }
}
