/*
 * Declares the two inject entry points and the Builder for the Alipay binding screens;
 * DaggerUpdateMyAliPayComponent implements it with one cached presenter for both.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.AliPayBinDingActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UpdateMyAliPayActivity;

/**
 * The Alipay binding screens, on AliPayBinDingContract.View2: binding and changing the account.
 */
public interface UpdateMyAliPayComponent {
    /**
     * The implementation sets only the presenter on this activity.
     */
    void inject(AliPayBinDingActivity activity);

    void inject(UpdateMyAliPayActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(AliPayBinDingContract.View2 view);

        UpdateMyAliPayComponent build();
    }
}
