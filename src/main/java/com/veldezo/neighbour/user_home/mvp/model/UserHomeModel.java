/*
 * Makes the home screen's network calls: the task list, task enrolment and the enrolment check,
 * the task categories, and version checks. Each method obtains ApiService from the repository
 * manager and returns its Observable unchanged. The application field supplies the version URL, so
 * getNeighbourVersion must not be called before that field is set.
 */
package com.veldezo.neighbour.user_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class UserHomeModel extends BaseModel implements TaskContract.TaskModel {
    /**
     * Set by code outside the constructor; getNeighbourVersion reads application and fails while
     * it is still null.
     */
    Gson gson;
    Application application;

    public UserHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskBean> getTasks(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listTask(map);
    }

    /**
     * 会员任务报名
     */
    @Override
    public Observable<MyResponse> enrollTask(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).enrollTask(map);
    }

    /**
     * 判断用户是否可以报名当前任务
     */
    @Override
    public Observable<MyResponse> enrollTaskBool(Map<String, String> map) {
        // Returns only a MyResponse; whether the user may enroll has to be read from that response
        // by the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).enrollTaskBool(map);
    }

    @Override
    public Observable<TaskClassify> getTaskClassify(String classify) {
        // The classify string is passed to listTaskClassify as it is.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listTaskClassify(classify);
    }

    @Override
    public Observable<CheckUpdate> getNeighbourVersion() {
        // The URL comes from a string resource in this module, so it can be changed without
        // changing the code.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getNeighbourVersion(application.getString(R.string.public_neighbour_version_url));
    }

    @Override
    public Observable<CheckUpdate> checkUpdate(int platform) {
        // The platform number is passed to checkUpdate as it is; this model gives it no meaning.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkUpdate(platform);
    }
}
