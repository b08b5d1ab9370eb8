/*
 * Balance screen contract: the model fetches the user and two paged record lists, invest records
 * and withdrawals. The view is driven through paired refresh and load-more start and end
 * callbacks, plus empty-view and no-more-data callbacks.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.bean.User;

public interface MyBalanceContract {
    interface View2 extends IView {
        Activity getActivity();

        void showBalanceDetail(BalanceDetail balanceDetail);

        void showUser(User user);


        void onRefreshStart();

        void onRefreshEnd();

        void onLoadMoreStart();

        void onLoadMoreEnd();

        void showEmptyView();

        void hideEmptyView();

        void showNoMoreData();
    }

    interface Model extends IModel {
        Observable<User> getUser(String userId);
        /**
         * MyBalanceModel maps this to listInvestRecord and passes the page through unchanged, so
         * page numbering is the caller's choice here too.
         */
        Observable<BalanceDetail> getBalanceDetail(String userId, int page);
        /**
         * userId and page go out as given, so the caller decides where numbering starts.
         */
        Observable<DrawMoneyRecord> getDrawMoneyRecords(int userId, int page);
    }
}
