/*
 * Activity-scoped model for binding an Alipay account: one call asks MerchantApi to send an SMS
 * code and the other submits the prepared field map to bindAlipay. Each returns the Retrofit
 * Observable unchanged.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.MyResponse;

@ActivityScope
public class AliPayBinDingModel extends BaseModel implements AliPayBinDingContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AliPayBinDingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyResponse> sendSms(String phone, String paraOne, String paraTwo, int type) {
        // phone, both extra strings and type reach sendSms in the same order they were received.
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .sendSms(phone, paraOne, paraTwo, type);

    }

    @Override
    public Observable<MyResponse> submitBinding(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .bindAlipay(map);
    }

    /**
     * BaseModel's teardown runs first, then the injected references are dropped so they do not
     * outlive the activity scope.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
