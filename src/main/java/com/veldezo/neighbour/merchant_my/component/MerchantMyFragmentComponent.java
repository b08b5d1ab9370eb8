/*
 * Declares the injector for MerchantMyFragment. Its Builder needs an AppComponent and a
 * MerchantMyContract view, the same contract AccountInfoComponent uses, before build returns the
 * component.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.fragment.MerchantMyFragment;

public interface MerchantMyFragmentComponent {
    void inject(MerchantMyFragment fragment);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MerchantMyContract.View2 view);

        MerchantMyFragmentComponent build();
    }
}
