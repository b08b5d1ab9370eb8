/*
 * Declares the Retrofit endpoints for account actions, each returning an RxJava Observable.
 * Identifiers travel as query parameters, and passwords as form fields.
 */
package com.veldezo.neighbour.cloud.mvp.model.api;

import com.veldezo.neighbour.cloud.mvp.model.entity.TaobaoGetNetIP;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MerchantApi {

    /**
     * The absolute URL replaces the Retrofit base URL, so this call goes to an outside IP lookup
     * service instead of the app's server.
     */
    @GET("http://ip.taobao.com/service/getIpInfo2.php?ip=myip&qq-pf-to=pcqq.group")//获取本机的网络地址
    Observable<TaobaoGetNetIP> getNetIp();

    @POST("users/wechatLogin")
    Observable<User> wechatLogin(@Query("nApplyAccount") String unionId, @Query("nEncode") String deviceId);

    @POST("users/sendSms")
    Observable<MyResponse> sendSms(@Query("nUsername") String username, @Query("paraOne") String ipHash, @Query("type") int smsType);

    /**
     * Form encoding puts nPassword in the request body, while the username and device code stay in
     * the URL query.
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<User> login(@Query("nUsername") String nUsername, @Field("nPassword") String nPassword, @Query("nEncode") String deviceId);

    @FormUrlEncoded
    @POST("users/register")
    Observable<MyResponse> register(@Query("nUsername") String nUsername, @Query("code") String code, @Field("nPassword") String nPassword, @Query("nEncode") String deviceId);

    /**
     * Each map entry is sent as its own form field in the body.
     */
    @FormUrlEncoded
    @POST("users/wechatLoginByUser")
    Observable<User> wechatLoginByUser(@FieldMap HashMap<String, String> map);

    /**
     * Only the password goes in the form body, and type is a String here but an int in sendSms.
     */
    @FormUrlEncoded
    @POST("users/updateUserInfo")
    Observable<MyResponse> updateUserInfo(@Query("nUsername") String phone, @Field("nPassword") String password, @Query("code") String code, @Query("type") String type);
}
