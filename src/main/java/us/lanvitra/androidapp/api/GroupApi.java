package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.UserAccount;
import us.lanvitra.androidapp.model.UserSettingsModel;
import us.lanvitra.androidapp.model.VerificationModel;

/**
 * The user's account. accountType is "mobile" (account "code,number") or "email"; error code "0"
 * means done.
 */
public interface GroupApi {

    /**
     * Logs in.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseModel> getSummary(@Field("accountType") String accountType, @Field("account") String account,
                                     @Field("password") String password, @Field("lang") String lang);

    /**
     * Registers with the verification id and the code sent to the account.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseModel> getReport(@Field("accountType") String accountType, @Field("account") String account,
                                    @Field("verificationId") int verificationId, @Field("lang") String lang,
                                    @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/verification-code")
    Observable<VerificationModel> requestVerificationCode(@Field("accountType") String accountType,
                                                          @Field("account") String account, @Field("lang") String lang);

    /**
     * The same request as requestVerificationCode, read for its error code only.
     */
    @FormUrlEncoded
    @POST("user/verification-code")
    Observable<BaseModel> getAccount(@Field("accountType") String accountType, @Field("account") String account,
                                     @Field("lang") String lang);

    @FormUrlEncoded
    @POST("user/verify-code")
    Observable<BaseModel> verifyCode(@Field("verificationId") String verificationId, @Field("code") String code);

    @FormUrlEncoded
    @PUT("user/reset-password")
    Observable<BaseModel> changePassword(@Field("verificationId") String verificationId,
                                         @Field("accountType") String accountType, @Field("account") String account,
                                         @Field("newPassword") String newPassword);

    /**
     * Changes the logged-in user's password.
     */
    @FormUrlEncoded
    @PUT("user/password")
    Observable<BaseModel> login(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * Sends feedback; type is "FEEDBACK".
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseModel> createGroup(@Field("title") String title, @Field("content") String content,
                                      @Field("email") String email, @Field("type") String type);

    @POST("user/logout")
    Observable<BaseModel> fetch();

    /**
     * Stores one user setting, e.g. "LANGUAGE", "ThumbnailType" or "ThumbnailColor".
     */
    @FormUrlEncoded
    @PUT("user/settings")
    Observable<BaseModel> renameScreen(@Field("name") String name, @Field("value") String value);

    /**
     * names is a comma-separated list of setting names.
     */
    @GET("user/settings")
    Observable<UserSettingsModel> getUserSettings(@Query("names") String names);

    @GET("user/account")
    Observable<UserAccount> getUserAccount();
}
