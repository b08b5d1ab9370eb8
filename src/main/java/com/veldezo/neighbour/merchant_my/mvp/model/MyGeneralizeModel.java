/*
 * Activity-scoped model for the user's promoted tasks. Every method gets MerchantApi from the
 * repository manager and returns the endpoint's Observable unchanged, so paging, status filtering
 * and error handling stay with the subscriber. No state is kept between calls apart from the
 * injected fields cleared in onDestroy.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

@ActivityScope
public class MyGeneralizeModel extends BaseModel implements MyGeneralizeContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MyGeneralizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<MyResponse> failTask(int taskId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .failTask(taskId);
    }

    /**
     * source is forwarded as the second argument of getTask without any check.
     */
    @Override
    public Observable<TaskDetailsBean> getTaskDetails(int taskId, int source) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .getTask(taskId, source);
    }

    /**
     * The arguments go out in the order page, userId, status, matching listTask, whereas the
     * balance lists put the user id before the page.
     */
    @Override
    public Observable<MyGeneralizeTask> getGeneralizeTask(int page, int userId, int status) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .listTask(page, userId, status);
    }

    @Override
    public Observable<User> getUser(String userId) {

        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .login(userId);
    }

    /**
     * The map is sent to reviseTask as is, so the caller builds every field.
     */
    @Override
    public Observable<MyResponse> submitGeneralize(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .reviseTask(map);
    }
}
