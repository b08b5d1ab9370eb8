/*
 * Activity-scoped model for moving money: each method maps one contract call to one MerchantApi
 * endpoint and returns its Observable without change, so amounts, the pay channel and user ids
 * reach the server exactly as the caller gives them. No balance or order state is kept here, and
 * nothing here compares an amount with the limit from getMaxDrawMoney.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BinDingAliPay;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MaxDrawMoney;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;

@ActivityScope
public class ShiftMoneyIntoModel extends BaseModel implements ShiftMoneyIntoContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ShiftMoneyIntoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<MaxDrawMoney> getMaxDrawMoney() {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .listSysInfoMoney();
    }

    /**
     * userId is an int here, while appPay and getUser take the id as a String.
     */
    @Override
    public Observable<MyResponse> withdrawInvest(int userId, double amount) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .withdrawInvest(userId, amount);
    }

    @Override
    public Observable<User> getUser(String userId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .login(userId);
    }

    /**
     * money travels as a String and payChannel as an int, and both are forwarded unchanged to
     * appPay.
     */
    @Override
    public Observable<MyResponse> appPay(String userId, String money, int payChannel) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class)
                .appPay(userId, money, payChannel);
    }

    /**
     * Uses the updateUserInfo endpoint, so transfer info is saved through the same profile update
     * call as MerchantMyModel.updateUserInfo.
     */
    @Override
    public Observable<MyResponse> submitTransferInfo(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).updateUserInfo(map);
    }

    /**
     * The binding status comes from isBindingAlipay, keyed by the user id string.
     */
    @Override
    public Observable<BinDingAliPay> getBindAliPay(String userId) {
        return mRepositoryManager.obtainRetrofitService(MerchantApi.class).isBindingAlipay(userId);
    }


}
