package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.a_2;
import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.m;
import g.c.q;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteHeadModel;
import us.lanvitra.androidapp.model.NoteModel;

public interface NoteService {

    @e_2("stock/note")
    j<NoteModel> getNote(@q("securityId") int securityId);

    @d_2
    @l("stock/note")
    j<BaseModel> createNote(@b_2("securityId") int securityId, @b_2("note") String note);

    /**
     * Needs both securityId and noteId; createNote has no noteId.
     */
    @d_2
    @m("stock/note")
    j<BaseModel> updateNote(@b_2("securityId") int securityId, @b_2("noteId") int noteId, @b_2("note") String note);

    @e_2("stock/notesHeader")
    j<NoteHeadModel> getNoteHeader(@q("securityId") int securityId, @q("lang") String lang);

    /**
     * The key noteIdList carries the noteId argument, so one string holds every id removed
     * together.
     */
    @a_2("stock/note")
    j<BaseModel> deleteNotes(@q("noteIdList") String noteId);
}
