/*
 * Turns a parameter map into one ApiService request per operation for the task-management
 * contract. Three methods list tasks through listTaskEnroll, listExamineTask and listTaskDrow, and
 * three send cancelTask, enrollTask and enrollTaskBool. Every method obtains the Retrofit service
 * from the repository manager that BaseModel holds and returns the service's Observable as it is.
 * UserTaskModelMembersInjector injects Gson and Application after construction, yet none of the
 * request methods read them.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.TaskDrowBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;

public class UserTaskModel extends BaseModel implements TaskManageContract.Model {
    /**
     * Package-private so UserTaskModelMembersInjector can assign it. It is null between
     * construction and injection, and again after onDestroy().
     */
    Gson gson;
    Application application;

    public UserTaskModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskEnrollBean> getTaskEnroll(Map<String, String> params) {
        // The map goes to the service untouched; this class adds, removes and checks nothing.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listTaskEnroll(params);
    }

    // Releases the injected references when the model is destroyed.
    @Override
    public void onDestroy() {
        // BaseModel's own teardown runs before this class clears its fields.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<TaskExamineBean> getTaskExamine(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listExamineTask(params);
    }

    @Override
    public Observable<TaskDrowBean> getTaskDrow(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listTaskDrow(params);
    }

    /**
     * The three action requests share the MyResponse return type rather than a task entity.
     */
    @Override
    public Observable<MyResponse> cancelTask(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelTask(params);
    }

    @Override
    public Observable<MyResponse> enrollTask(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).enrollTask(params);
    }

    @Override
    public Observable<MyResponse> enrollTaskBool(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).enrollTaskBool(params);
    }
}
