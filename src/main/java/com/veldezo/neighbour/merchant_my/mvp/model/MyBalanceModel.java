/*
 * Activity-scoped model behind the balance screen: it resolves MerchantApi through the repository
 * manager on each call and returns the Observable for the user record, a page of invest records or
 * a page of withdrawals. Paging is left to the caller, and each page number is passed through
 * unchanged.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.User;

@ActivityScope
public class MyBalanceModel extends BaseModel implements MyBalanceContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MyBalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application after BaseModel's own teardown, so the references
     * end with the activity scope.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<User> getUser(String userId) {
        // The user is loaded through the login endpoint, the same call the other models in this
        // package use for the user record.
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .login(userId);
    }

    @Override
    public Observable<BalanceDetail> getBalanceDetail(String userId, int page) {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .listInvestRecord(userId, page);
    }

    @Override
    public Observable<DrawMoneyRecord> getDrawMoneyRecords(int userId, int page) {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .listWithdrawal(userId, page);
    }

}
