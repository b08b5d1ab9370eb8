/*
 * Activity-scoped model for real-name verification: it reads the user's stored ID card record,
 * gets an upload token, and sends either a first submission or an update. Each call returns the
 * MerchantApi Observable unchanged. The two card images are plain strings here, so whatever the
 * caller holds for them is passed through as text.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.RealNameContract;
import com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyIdCardInform;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.TokenBean;

@ActivityScope
public class RealNameModel extends BaseModel implements RealNameContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<TokenBean> getToken() {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .getQiniuToken();
    }

    /**
     * userId is an int here but a String in the two submit methods, so callers convert between the
     * two forms.
     */
    @Override
    public Observable<MyIdCardInform> getIdCardInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .findMyIdCard(userId);
    }

    @Override
    public Observable<MyResponse> submitRealName(String userId, String name, String idNumber, String front, String back) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .upMyIdCard(userId, name, idNumber, front, back);
    }

    /**
     * The argument order nId, userId, idNumber, front, back, name is kept exactly. Putting name
     * second, as in submitRealName, would send it in the userId slot.
     */
    @Override
    public Observable<MyResponse> submitRealNameDetail(String nId, String userId, String idNumber, String front, String back, String name) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).updateMyIdCard(nId, userId, idNumber, front, back, name);
    }


}
