/*
 * Declares three inject entry points and a Builder that takes an AppComponent and one
 * SystemSettingContract.View2, so a single built component and its one view serve all three
 * activities.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgDetailActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemSettingActivity;

/**
 * The settings screen and the system message screens, on SystemSettingContract.View2.
 */
public interface SystemMsgComponent {
    void inject(SystemMsgActivity activity);

    void inject(SystemMsgDetailActivity activity);

    void inject(SystemSettingActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SystemSettingContract.View2 view);

        SystemMsgComponent build();
    }
}
