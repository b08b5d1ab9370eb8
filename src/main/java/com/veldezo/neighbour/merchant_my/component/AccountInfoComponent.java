/*
 * Declares the injector shared by three activities, DetailedInformationActivity,
 * UpdateUserNameActivity and WriteAliNameActivity. Its Builder takes an AppComponent and one
 * MerchantMyContract view before build returns the component, so all three screens use the same
 * view contract.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DetailedInformationActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UpdateUserNameActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.WriteAliNameActivity;

public interface AccountInfoComponent {
    void inject(DetailedInformationActivity activity);
    void inject(UpdateUserNameActivity activity);
    void inject(WriteAliNameActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        Builder view(MerchantMyContract.View2 view);
        AccountInfoComponent build();
    }
}
