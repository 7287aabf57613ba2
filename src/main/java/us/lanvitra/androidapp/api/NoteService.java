/*
 * Declares the Retrofit endpoints for notes attached to a security, each returning an Observable
 * that sends its request when subscribed. Reads use query parameters, writes send form fields, and
 * delete passes ids in the query.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NoteHeadModel;
import us.lanvitra.androidapp.model.NoteModel;

public interface NoteService {

    @GET("stock/note")
    Observable<NoteModel> getNote(@Query("securityId") int securityId);

    @FormUrlEncoded
    @POST("stock/note")
    Observable<BaseModel> createNote(@Field("securityId") int securityId, @Field("note") String note);

    /**
     * An update needs both the security id and the note id.
     */
    @FormUrlEncoded
    @PUT("stock/note")
    Observable<BaseModel> updateNote(@Field("securityId") int securityId, @Field("noteId") int noteId, @Field("note") String note);

    @GET("stock/notesHeader")
    Observable<NoteHeadModel> getNoteHeader(@Query("securityId") int securityId, @Query("lang") String lang);

    /**
     * The parameter is named noteId, but it is sent as noteIdList, so several ids go pre-joined
     * into this one string.
     */
    @DELETE("stock/note")
    Observable<BaseModel> deleteNotes(@Query("noteIdList") String noteId);
}
