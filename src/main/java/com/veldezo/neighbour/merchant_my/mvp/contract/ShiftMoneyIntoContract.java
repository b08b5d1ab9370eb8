/*
 * Money transfer contract: the model loads the maximum withdrawal, the user and the bound Alipay
 * account, and it sends withdrawals, app payments and transfer info. The view shows the user, the
 * binding, payment order info and a string list.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BinDingAliPay;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MaxDrawMoney;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;

public interface ShiftMoneyIntoContract {
    interface View2 extends IView {

        void showUser(User user);


        void showBindAliPay(BinDingAliPay aliPay);

        void showTransferResult(String orderInfo);

        void showAccounts(List<String> limits);
    }

    interface Model extends IModel {

        Observable<MaxDrawMoney> getMaxDrawMoney();

        Observable<MyResponse> withdrawInvest(int userId, double amount);

        Observable<User> getUser(String userId);

        Observable<MyResponse> appPay(String userId, String money, int payChannel);

        /**
         * ShiftMoneyIntoModel sends this map to the updateUserInfo endpoint, the same one the
         * profile model uses for profile edits.
         */
        Observable<MyResponse> submitTransferInfo(HashMap<String, String> map);

        Observable<BinDingAliPay> getBindAliPay(String userId);
    }
}
