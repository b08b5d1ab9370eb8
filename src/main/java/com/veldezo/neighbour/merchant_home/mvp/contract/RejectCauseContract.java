/*
 * Declares what the reject-cause screen's view and model offer: the view exposes its activity plus
 * loading and pass-screen hooks, and the model returns observables for fetching causes and
 * submitting a rejection.
 */
package com.veldezo.neighbour.merchant_home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public interface RejectCauseContract {

    interface View2 extends IView {

        /**
         * RejectCauseModule builds the list's layout manager on this activity.
         */
        Activity getActivity();

        void hideLoading();

        /** The rejection went through: the pass screen shows the count. */
        void startPassActivity();


    }

    interface Model extends IModel {
        Observable<CloudSysCauseBean> getCauseList();

        Observable<MyResponse> submitReject(Map<String,String> params);
    }
}
