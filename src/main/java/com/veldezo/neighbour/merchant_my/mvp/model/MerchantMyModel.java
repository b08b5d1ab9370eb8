/*
 * Fragment-scoped model for the merchant profile: each method obtains MerchantApi from the
 * repository manager and returns that call's Observable. The calls cover an upload token, task
 * counts, the user record and profile updates. The model keeps no state of its own beyond the
 * repository manager held by BaseModel.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;

@FragmentScope
public class MerchantMyModel extends BaseModel implements MerchantMyContract.Model {


    public MerchantMyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<TokenBean> getToken() {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .getQiniuToken();
    }

    @Override
    public Observable<UserTaskNumInfo> getTaskNumInfo(int userId,int type) {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .getUserTaskNumInfo(userId, type);
    }

    @Override
    public Observable<User> getUser(String userId) {

        // The user is fetched through the login endpoint with only the id, and nothing else is
        // sent from here.
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .login(userId);
    }

    @Override
    public Observable<MyResponse> updateUserInfo(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(com.veldezo.neighbour.merchant_my.mvp.model.api.MerchantApi.class)
                .updateUserInfo(map);
    }

}
