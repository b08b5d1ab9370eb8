package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;

/**
 * Binding flow: sendSms asks for the code, while submitBinding sends the account fields as a
 * prepared key-value map.
 */
public interface AliPayBinDingContract {

    interface View2 extends IView {
        Activity getActivity();

        void showMessage(String message);
    }

    interface Model extends IModel {
        Observable<MyResponse> sendSms(String phone, String paraOne, String paraTwo, int type);
        Observable<MyResponse> submitBinding(HashMap<String, String> params);
    }
}
