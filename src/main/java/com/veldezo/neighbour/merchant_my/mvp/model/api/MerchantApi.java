/*
 * Declares the HTTP endpoints of the merchant's "my" section as a Retrofit interface. Each method
 * maps one relative path to an RxJava Observable that emits the parsed response body. Parameters
 * always travel as URL query parameters, even on POST: one @Query per argument, or a whole HashMap
 * through @QueryMap. The methods do not depend on one another. Response types such as
 * BalanceDetail and DrawMoneyRecord carry their own code, msg and data envelope for callers to
 * check.
 */
package com.veldezo.neighbour.merchant_my.mvp.model.api;

import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BinDingAliPay;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MaxDrawMoney;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyIdCardInform;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MerchantApi {

    /**
     * Only this method carries the Domain-Name header, so the header is added to the token request
     * alone and to no other call here.
     */
    @Headers("Domain-Name: linjia")
    @GET("qiniu/getToken")
    Observable<TokenBean> getQiniuToken();

    @POST("taskCenter/listTask")
    Observable<MyGeneralizeTask> listTask(@Query("nowPage") int page, @Query("nUserId") int userId, @Query("status") int status);

    @POST("users/login")
    Observable<User> login(@Query("nId") String userId);

    @POST("users/sendSms")
    Observable<MyResponse> sendSms(@Query("nUsername") String phone, @Query("paraOne") String paraOne,
                                   @Query("paraTwo") String paraTwo, @Query("type") int smsCodeType);

    /**
     * The amount goes out as a double query value; for example, 12.5 is sent as nApplyMoney=12.5.
     */
    @POST("users/investWithdraw")
    Observable<MyResponse> withdrawInvest(@Query("nUserId") int userId, @Query("nApplyMoney") double applyMoney);

    @POST("taskCenter/getTask")
    Observable<TaskDetailsBean> getTask(@Query("taskId") int taskId, @Query("source") int source);

    /**
     * Each map entry becomes one query parameter named by its key. The caller alone decides which
     * keys are sent, and a HashMap gives no fixed order of parameters in the URL.
     */
    @POST("shopTask/reviseTask")
    Observable<MyResponse> reviseTask(@QueryMap HashMap<String, String> parameterMap);

    @POST("users/listInvestRecode")
    Observable<BalanceDetail> listInvestRecord(@Query("nUserId") String userId, @Query("nowPage") int nowPage);

    @POST("pay/appPay")
    Observable<MyResponse> appPay(@Query("nUserId") String userId, @Query("money") String money, @Query("payChannel") int payChannel);

    @POST("users/updateUserInfo")
    Observable<MyResponse> updateUserInfo(@QueryMap HashMap<String , String> map);

    @POST("idCard/upMyIdCard")
    Observable<MyResponse> upMyIdCard(@Query("nUserId") String userId, @Query("nName") String name, @Query("nNumber") String number,
                                        @Query("nPositive") String nPositive, @Query("nNegative") String nNegative);
    /**
     * Unlike upMyIdCard, this takes an extra nId and puts the name last. All arguments are
     * Strings, so swapping two of them still compiles.
     */
    @POST("idCard/updateMyIdCard")
    Observable<MyResponse> updateMyIdCard(@Query("nId") String nId,@Query("nUserId") String userId, @Query("nNumber") String number,
                                            @Query("nPositive") String nPositive, @Query("nNegative") String nNegative,@Query("nName") String name);
    /**
     * Takes the user id as an int, while upMyIdCard and updateMyIdCard pass it as a String; both
     * become the same nUserId text in the URL.
     */
    @POST("idCard/findMyIdCard")
    Observable<MyIdCardInform>findMyIdCard(@Query("nUserId")int nUserId);

    @GET("sys/listSysInfoMoney")
    Observable<MaxDrawMoney> listSysInfoMoney();
    /**
     * 根据用户ID和类型获取任务数
     * @param nUserId userId
     * @param type 类型
     * @return 任务数
     */
    @POST("users/getUsetTaskNumInfo")
    Observable<UserTaskNumInfo> getUserTaskNumInfo(@Query("nUserId") int nUserId,@Query("type") int type);

    @POST("users/getUserSettings")
    Observable<SystemSetting> getUserSettings(@Query("nUserId") String nUserId);

    /**
     * Paged with nowPage like listTask, with the page first and the user id second, whereas
     * listWithdrawal takes them in the reverse order.
     */
    @POST("sys/listSysMessage")
    Observable<SystemMsg> listSysMessage(@Query("nowPage") int page, @Query("nUserId") int userId);

    @POST("sys/updateSysMessage")
    Observable<MyResponse> updateSysMessage(@Query("taskMessageId") int taskMessageId);

    @POST("userTask/failTask")
    Observable<MyResponse> failTask(@Query("taskId") int taskId);

    @POST("users/listWithdrawal")
    Observable<DrawMoneyRecord> listWithdrawal(@Query("nUserId") int nUserId, @Query("nowPage") int page);

    @POST("users/isBindingAlipay")
    Observable<BinDingAliPay> isBindingAlipay(@Query("nUserId") String nUserId);

    @POST("users/bindingAlipay")
    Observable<MyResponse> bindAlipay(@QueryMap HashMap<String , String> map);
}
