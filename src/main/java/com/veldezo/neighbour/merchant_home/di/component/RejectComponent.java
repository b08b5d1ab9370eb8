/*
 * Declares one injection entry point, for MerchantRejectActivity, and a builder that takes a
 * RejectCauseContract.View2 and an AppComponent before build() returns the component.
 */
package com.veldezo.neighbour.merchant_home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantRejectActivity;

/**
 * @describe {拒绝原因Activity}
 */

public interface RejectComponent {

    void injectActivity(MerchantRejectActivity mainActivity);

    interface Builder {

        /**
         * View2 is also the view type that the reject-cause factories read from their providers.
         */
        RejectComponent.Builder view(RejectCauseContract.View2 view);

        RejectComponent.Builder appComponent(AppComponent appComponent);

        RejectComponent build();
    }
}
