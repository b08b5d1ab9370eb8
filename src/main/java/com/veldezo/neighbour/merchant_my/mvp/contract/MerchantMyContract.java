/*
 * Contract for the merchant profile fragment: the model fetches the user, an upload token and task
 * counts and sends profile updates, all as Observables, while the view shows the user and the
 * counts.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;

public interface MerchantMyContract {
    interface View2 extends IView {
        void showUser(User user);

        void showTaskNumInfo(UserTaskNumInfo info);

        Activity getActivity2();
    }

    interface Model extends IModel {
        /**
         * MerchantMyModel serves this through the login endpoint and passes the userId as given.
         */
        Observable<User> getUser(String userId);

        Observable<TokenBean> getToken();

        Observable<MyResponse> updateUserInfo(HashMap<String, String> entity);
        Observable<UserTaskNumInfo> getTaskNumInfo(int userId,int type);

    }
}
