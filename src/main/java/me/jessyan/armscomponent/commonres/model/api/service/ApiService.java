/*
 * Declares the Retrofit endpoints the app calls for upload tokens, version checks, login, task
 * lists and details, enrolment, review and tags. Each method returns an RxJava Observable that
 * emits the response parsed into the named bean, and no request is sent until that Observable is
 * subscribed. Most calls carry a "Domain-Name: linjia" header. checkUpdate, login and
 * getNeighbourVersion do not carry it. Most POST calls pass their parameters through a string map.
 */
package me.jessyan.armscomponent.commonres.model.api.service;

import io.reactivex.Observable;

import java.util.Map;

import com.veldezo.neighbour.merchant_find.mvp.model.entity.UserTableBean;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TaskDetail;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskDrowBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskTabBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * GET with no parameters; the response parses into TokenBean.
     */
    @GET("qiniu/getToken")
    @Headers("Domain-Name: linjia")
    Observable<TokenBean> getQiniuToken();


    /*获取正式网络APP版本*/
    @GET("sys/checkUpdate")
    Observable<CheckUpdate> checkUpdate(@Query("sysVersionPlatform") int code);

    /**
     * 标签分类列表查询
     */
    @GET("sys/listTaskClassify")
    @Headers("Domain-Name: linjia")
    Observable<TaskClassify> listTaskClassify(@Query("classify") String classify);
    /**
     * 公共任务查询
     */
    @Headers("Domain-Name: linjia")
    @POST("taskCenter/listTask")
    Observable<TaskBean> listTask(@QueryMap Map<String, String> map);

    /**
     * GET with no parameters, unlike the nearby list calls, which take a classify string or a
     * parameter map.
     */
    @GET("sys/listCloudSysCause")
    @Headers("Domain-Name: linjia")
    Observable<CloudSysCauseBean> listCloudSysCause();


    /**
     * 用户登录
     */
    @POST("users/login")
    Observable<User> login(@Query("nId") int nId);

    //邻居最新版本号，下载地址
    @GET
    Observable<CheckUpdate> getNeighbourVersion(@Url String url);

    /**
     * 公共任务详情
     */
    @Headers("Domain-Name: linjia")
    @POST("taskCenter/getTask")
    Observable<TaskDetailsBean> getTask(@QueryMap Map<String, String> map);

    /**
     * 会员任务报名
     */
    @Headers("Domain-Name: linjia")
    @POST("userTask/enrollTask")
    Observable<MyResponse> enrollTask(@QueryMap Map<String, String> map);

    /**
     * 会员任务发布
     */
    @Headers("Domain-Name: linjia")
    @POST("userTask/upTask")
    Observable<MyResponse> upTask(@QueryMap Map<String, String> map);

    /**
     * 会员任务报名查询
     */
    @Headers("Domain-Name: linjia")
    @POST("shopTask/listTaskEnroll")
    Observable<TaskEnrollBean> listTaskEnroll(@QueryMap Map<String, String> map);

    /**
     * 任务报名审核
     */
    @Headers("Domain-Name: linjia")
    @POST("shopTask/examineTaskEnroll")
    Observable<MyResponse> examineTaskEnroll(@QueryMap Map<String, String> map);

    /**
     * 我的任务列表查询
     */
    @Headers("Domain-Name: linjia")
    @POST("shopTask/listExamineTask")
    Observable<TaskExamineBean> listExamineTask(@QueryMap Map<String, String> map);

    /**
     * 任务核销
     */
    @Headers("Domain-Name: linjia")
    @POST("shopTask/examineTask")
    Observable<MyResponse> examineTask(@QueryMap Map<String, String> map);
    /**
     * 任务奖励查询
     */
    @Headers("Domain-Name: linjia")
    @POST("userTask/listTaskDrow")
    Observable<TaskDrowBean> listTaskDrow(@QueryMap Map<String, String> map);
    /**
     * 判断用户是否可以报名当前任务
     */
    @Headers("Domain-Name: linjia")
    @POST("userTask/enrollTaskBool")
    Observable<MyResponse> enrollTaskBool(@QueryMap Map<String, String> map);
    /**
     * 任务报名取消
     */
    @Headers("Domain-Name: linjia")
    @POST("userTask/cancelTask")
    Observable<MyResponse> cancelTask(@QueryMap Map<String, String> map);

    /**
     * 任务发布
     */
    @Headers("Domain-Name: linjia")
    @POST("taskCenter/publishTask")
    Observable<MyResponse> publishTask(@QueryMap Map<String, String> map);

    /**
     * 再次发布的任务详情
     */
    @Headers("Domain-Name: linjia")
    @POST("taskCenter/getTask")
    Observable<TaskDetail> getTaskDetail(@Query("taskId") int taskId, @Query("source") int source);

    /**
     * 分类的标签查询（系统标签和用户自定义标签）
     */
    @Headers("Domain-Name: linjia")
    @POST("sys/listTaskTable")
    Observable<TaskTabBean> listTaskTable(@Query("nUserId") int nUserId, @Query("taskClassifyId") int taskClassifyId);

    /**
     * 自定义标签添加（type 0）、删除（type 2）
     */
    @Headers("Domain-Name: linjia")
    @POST("sys/updateUserTable")
    Observable<UserTableBean> updateUserTable(@QueryMap Map<String, String> map);
}
