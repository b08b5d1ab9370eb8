/*
 * Settings contract: SystemSettingModel reads settings and paged system messages from MerchantApi
 * and the update check from ApiService. The view receives them along with refresh and load-more
 * start and end callbacks.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;

/**
 * Settings screen: user settings, update check, paged system messages and their read mark.
 */
public interface SystemSettingContract {
    interface View2 extends IView {

        Activity getActivity();

        void showSystemSetting(SystemSetting systemSetting);

        void showCheckUpdate(CheckUpdate update);

        void onRefreshStart();

        void onRefreshEnd();

        void onLoadMoreStart();

        void onLoadMoreEnd();

        void showEmptyView();
    }

    interface Model extends IModel {
        Observable<SystemSetting> getSystemSetting(String userId);

        /**
         * The int platform goes to ApiService.checkUpdate unchanged, not to MerchantApi like the
         * other calls.
         */
        Observable<CheckUpdate> checkUpdate(int platform);

        Observable<SystemMsg> getSystemMessages(int page, int userId);

        /**
         * Takes a single message id, which SystemSettingModel forwards to updateSysMessage.
         */
        Observable<MyResponse> updateSysMessage(int taskMessageId);
    }
}
