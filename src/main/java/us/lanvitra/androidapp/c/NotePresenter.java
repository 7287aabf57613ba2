/*
 * Declares the note screen's outputs, typed against NoteView: a NoteHeadModel header, a note list
 * or a separate empty state, an error text, and show and hide loading methods.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.NoteHeadModel;
import us.lanvitra.androidapp.model.NoteModel;

/**
 * Note presenter
 */

public interface NotePresenter extends ResultCallback<NoteView> {

    void showError(String error);

    void showNoteHead(NoteHeadModel noteHeadModel);

    void showEmptyNotes();

    void showNotes(List<NoteModel.DataBean> dataBeen);

    void hideLoading();

    void showLoading();
}
