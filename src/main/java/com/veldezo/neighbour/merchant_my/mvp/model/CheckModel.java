/*
 * Implements the task-check model by forwarding each call to the shared ApiService obtained
 * through the repository manager: task classes by type, and the examine list and examine
 * submission by string map. Nothing is cached or transformed, and each Observable comes straight
 * from the Retrofit service.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

@ActivityScope
public class CheckModel extends BaseModel implements CheckContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected fields after the base teardown, so later calls to this model must not
     * rely on them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The contract names this parameter jobTypeId, and it reaches listTaskClassify unchanged.
     */
    @Override
    public Observable<TaskClassify> getTaskClassify(String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .listTaskClassify(type);
    }

    @Override
    public Observable<TaskExamineBean> getTaskExamine(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .listExamineTask(map);
    }

    /**
     * The map is forwarded to examineTask exactly as given.
     */
    @Override
    public Observable<MyResponse> submitExamine(Map<String, String> taskID) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .examineTask(taskID);
    }
}
