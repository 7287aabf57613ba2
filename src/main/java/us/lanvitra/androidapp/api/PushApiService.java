package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.SecurityModel;

/**
 * The device: its registration, the refresh of its key and its push id.
 */
public interface PushApiService {

    /**
     * Registers the device; the answer carries its secret (the access key) and timestamp.
     */
    @FormUrlEncoded
    @POST("device/register")
    Call<SecurityModel> registerDevice(@Field("devicetype") String devicetype, @Field("devicenotes") String devicenotes,
                                       @Field("uuid") String uuid, @Field("deviceModel") String deviceModel,
                                       @Field("appBuildNum") String appBuildNum, @Field("osVersion") String osVersion,
                                       @Field("appVersionNum") String appVersionNum, @Field("country") String country,
                                       @Field("oldLocale") String oldLocale, @Field("channelId") String channelId,
                                       @Field("pushRegId") String pushRegId);

    /**
     * registerDevice for an Rx chain.
     */
    @FormUrlEncoded
    @POST("device/register")
    Observable<SecurityModel> uploadDeviceInfo(@Field("devicetype") String devicetype, @Field("devicenotes") String devicenotes,
                                               @Field("uuid") String uuid, @Field("deviceModel") String deviceModel,
                                               @Field("appBuildNum") String appBuildNum, @Field("osVersion") String osVersion,
                                               @Field("appVersionNum") String appVersionNum, @Field("country") String country,
                                               @Field("oldLocale") String oldLocale, @Field("channelId") String channelId,
                                               @Field("pushRegId") String pushRegId);

    /**
     * Renews the access key; token is hash(uuid + timestamp) + "." + the current key.
     */
    @FormUrlEncoded
    @POST("device/security")
    Call<SecurityModel> getSecurity(@Field("token") String token, @Field("channelId") String channelId,
                                    @Field("pushRegId") String pushRegId);

    /**
     * Sends the push channel ("MI" or "GOOGLE") and the id it gave this device.
     */
    @FormUrlEncoded
    @POST("device/push")
    Observable<BaseModel> registerPushId(@Field("channel") String channel, @Field("regId") String regId);
}
