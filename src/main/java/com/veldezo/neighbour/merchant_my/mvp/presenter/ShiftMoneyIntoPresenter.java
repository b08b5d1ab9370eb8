/*
 * Serves the balance screen. Each public method starts its own request and maps an OK answer onto
 * one view call. loadUserInfo also replaces App.cachedUser, and loadWithdrawInfo, withdraw and
 * recharge all take the user id from that cache, so it must be filled before they are called. A
 * successful withdrawal opens DrawMoneySuccessActivity and closes this screen. A recharge only
 * hands the order string back to the view.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BinDingAliPay;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MaxDrawMoney;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneySuccessActivity;


import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Money in and out of the balance: the user and the balance, the withdrawal limits and the bound
 * Alipay account, a withdrawal, and the Alipay order of a recharge.
 */
public class ShiftMoneyIntoPresenter extends BasePresenter<ShiftMoneyIntoContract.Model, ShiftMoneyIntoContract.View2> {
    /** The payChannel of an Alipay recharge. */
    private static final int PAY_CHANNEL_ALIPAY = 1;
    RxErrorHandler errorHandler;
    /**
     * This field is not assigned here. Both loadUserInfo and the start of the success activity in
     * withdraw use it, so it must be set before either runs.
     */
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ShiftMoneyIntoPresenter(ShiftMoneyIntoContract.Model model, ShiftMoneyIntoContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadUserInfo() {
        // The id passed is u.a(application).a("USER_ID", ""), not the cached user's id. This is
        // the one call here that does not read App.cachedUser.
        mModel.getUser(u.a(application).a("USER_ID", ""))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (user.getCode() == DimensConstants.OK) {
                            // The cache is replaced before the view is told. Anything showUser
                            // reads through App.getCachedUser() therefore already sees the new
                            // user.
                            App.cachedUser = user.getData();
                            mRootView.showUser(user);
                        } else {
                            a_2.e(user.getMsg());
                        }
                    }
                });
    }

    /** The withdrawal limits (as [min, max]) and whether an Alipay account is bound. */
    public void loadWithdrawInfo() {
        // The limits request and the binding request run independently, so either view call may
        // come first. A non-OK answer from either is dropped without any message.
        mModel.getMaxDrawMoney()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MaxDrawMoney>(errorHandler) {
                    @Override
                    public void onNext(MaxDrawMoney limits) {
                        if (limits.getCode() == DimensConstants.OK) {
                            mRootView.showAccounts(limits.getData());
                        }
                    }
                });
        mModel.getBindAliPay(String.valueOf(App.getCachedUser().getNId()))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BinDingAliPay>(errorHandler) {
                    @Override
                    public void onNext(BinDingAliPay aliPay) {
                        if (aliPay.getCode() == DimensConstants.OK) {
                            mRootView.showBindAliPay(aliPay);
                        }
                    }
                });
    }

    /**
     * Withdraws money to the bound account; on success the success screen opens with the account,
     * the amount and status, and this screen closes.
     */
    public void withdraw(String money, String account, int status) {
        // Double.parseDouble throws NumberFormatException on an empty or non-numeric string,
        // before any request is made. For example, "12.50" is sent as 12.5.
        mModel.withdrawInvest(App.getCachedUser().getNId(), Double.parseDouble(money))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() != DimensConstants.OK) {
                            a_2.e(response.getMsg());
                            return;
                        }
                        // The Application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required to start one from it. The money extra is the string as typed,
                        // not the parsed double.
                        application.startActivity(new Intent(application, DrawMoneySuccessActivity.class)
                                .putExtra("account", account)
                                .putExtra("money", money)
                                .putExtra("status", status)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        // This is reached only after the success screen has started. A failed
                        // withdrawal returns early and leaves this screen open.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Orders a recharge of money; the view gets the Alipay order string to pay.
     */
    public void recharge(String money) {
        // The amount is sent as the given string, unparsed, together with the Alipay channel,
        // unlike withdraw, which parses it first.
        mModel.appPay(String.valueOf(App.getCachedUser().getNId()), money, PAY_CHANNEL_ALIPAY)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            // String.valueOf turns a null data into the string "null", so the view
                            // always receives a non-null string.
                            mRootView.showTransferResult(String.valueOf(response.getData()));
                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }
}
