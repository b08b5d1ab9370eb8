/*
 * Makes the task details screen's network calls. Each method fetches ApiService from the
 * repository manager and returns its Observable unchanged, so the caller decides when it is
 * subscribed and on which thread. The gson and application fields are filled in by
 * TaskDetailsModelFactory after construction.
 */
package com.veldezo.neighbour.user_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public class TaskDetailsModel extends BaseModel implements TaskDetailsContract.TaskDetailsModel {
    /**
     * Set by the factory after the constructor returns, so they are still null while the
     * constructor runs.
     */
    Gson gson;
    Application application;

    public TaskDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskDetailsBean> getTaskDetails(Map<String, String> map) {
        // The parameters in map are passed as they are; this model neither checks nor adds to
        // them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTask(map);
    }

    /**
     * 提交任务截图
     */
    @Override
    public Observable<MyResponse> upTask(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upTask(map);
    }

    /**
     * 会员任务报名
     */
    @Override
    public Observable<MyResponse> enrollTask(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).enrollTask(map);
    }

    @Override
    public Observable<TokenBean> getToken() {
        // Takes no parameters; the token is requested through getQiniuToken.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQiniuToken();
    }
}
