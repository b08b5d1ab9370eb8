/*
 * Real-name verification contract: the model reads the stored ID card info, gets an upload token,
 * and submits or updates the card, while the view shows the info and a success state.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyIdCardInform;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.bean.TokenBean;

public interface RealNameContract {
    interface View2 extends IView {

        void showIdCardInfo(MyIdCardInform idCardBean);

        void showSubmitSuccess();
    }

    interface Model extends IModel {

        Observable<TokenBean> getToken();

        Observable<MyIdCardInform> getIdCardInfo(int userId);

        Observable<MyResponse> submitRealName(String userId, String name, String idNumber, String front, String back);
        /**
         * Unlike submitRealName, this takes nId first and name last, and RealNameModel keeps that
         * order for updateMyIdCard.
         */
        Observable<MyResponse> submitRealNameDetail(String nId, String userId, String idNumber, String front, String back, String name);
    }
}
