/*
 * Model for reviewing task enrollments: both calls obtain the shared ApiService from the
 * repository manager and return its Observable unchanged. One lists enrollments and the other
 * examines an enrollment, each from a string map of fields.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.api.service.ApiService;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

@ActivityScope
public class CheckApplyModel extends BaseModel implements CheckApplyContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references when the model is destroyed, so this activity-scoped model
     * holds no Application or Gson afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The map goes straight to ApiService.listTaskEnroll, and no request is made until the
     * returned Observable is subscribed.
     */
    @Override
    public Observable<TaskEnrollBean> listTaskEnroll(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .listTaskEnroll(map);
    }

    @Override
    public Observable<MyResponse> examineTaskEnroll(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .examineTaskEnroll(map);
    }
}
