/*
 * Sends the Alipay binding requests for AliPayBinDingContract.View2. bindAliPay and submitAliPay
 * pass a params map to the model, and sendVerifyCode asks it to send an SMS. All three funnel into
 * submit, which schedules the request, routes errors to mErrorHandler and reports the server's
 * answer. Only a successful binding or change closes the screen.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.IpUtils;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Binds the user's Alipay account, and changes it with an SMS code.
 */
public class AliPayBinDingPresenter extends BasePresenter<AliPayBinDingContract.Model, AliPayBinDingContract.View2> {
    /**
     * Not set by the constructor. getVerifyCode reads mApplication and submit reads mErrorHandler,
     * so both must be in place before those calls.
     */
    Application mApplication;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    RxErrorHandler mErrorHandler;

    public AliPayBinDingPresenter(AliPayBinDingContract.Model model, AliPayBinDingContract.View2 rootView) {
        super(model, rootView);
    }

    /** type 1: binds the account in params. */
    public void bindAliPay(HashMap<String, String> params) {
        // This and submitAliPay make the same model call with params unchanged, so whatever
        // distinguishes binding from changing must already be in params.
        submit(mModel.submitBinding(params), true);
    }

    /** type 2: changes the bound account, with the SMS code in params. */
    public void submitAliPay(HashMap<String, String> params) {
        submit(mModel.submitBinding(params), true);
    }

    /**
     * The view gets, as its message, the value the SMS request is signed with: this device's
     * address, as the login module signs its own SMS requests.
     */
    public void getVerifyCode() {
        mRootView.showMessage(IpUtils.getIpAddress(mApplication, 1));
    }

    public void sendVerifyCode(String phone, String nonce, int type) {
        // The nonce goes through com.vondear.rxtool.h.a before it is sent, and a successful send
        // leaves the screen open.
        submit(mModel.sendSms(phone, com.vondear.rxtool.h.a(nonce), "", type), false);
    }

    private void submit(Observable<MyResponse> request, boolean closeOnSuccess) {
        // Errors from the request go to ErrorHandleSubscriber and mErrorHandler, so onNext only
        // sees responses that arrived.
        request.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        // Only DimensConstants.OK counts as success; any other code passes the
                        // server's message to a_2.e and keeps the screen open.
                        if (response.getCode() == DimensConstants.OK) {
                            a_2.d(response.getMsg());
                            if (closeOnSuccess) {
                                mRootView.killMyself();
                            }
                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }
}
