/*
 * Declares the MVP contract for the merchant screen. The view exposes its Activity and loading
 * controls to a presenter. The model lists the network calls: IP lookup, wechatLogin, SMS,
 * password login, registration and user-info update. Each call returns an RxJava Observable that
 * the caller subscribes to.
 */
package com.veldezo.neighbour.cloud.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veldezo.neighbour.cloud.mvp.model.entity.TaobaoGetNetIP;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;

public interface MerchantContract {
    interface MerchantContractView extends IView{

        Activity getActivity();//直接使用getActivity拿到Activity对象
        void setLoading(Boolean show);
        void dismissLoading();

    }

    //这里负责将在本页面的获取数据的动作,封装到Model中
    interface MerchantContractModel extends IModel{
            Observable<TaobaoGetNetIP> getNetIp();
            Observable<User> wechatLogin(String unionId,String deviceId);
            /**
             * The ipHash value is sent as the paraOne query parameter and smsType as type, both
             * passed through unchanged.
             */
            Observable<MyResponse> sendSms(String phone, String ipHash, int smsType);
            Observable<User> login(String nUsername, String nPassword,String deviceId);
            /**
             * This fourth parameter is named deviceId here and nEncode in MerchantModel, and both
             * end up as the nEncode query parameter.
             */
            Observable<MyResponse> register(String cellphoneNumber,String clientCaptcha,String nPassword,String deviceId);
            Observable<User> wechatLoginByUser(HashMap<String, String> map);
            Observable<MyResponse> updateUserInfo(String nUsername, String nPassword, String code);
    }
}
