/*
 * Declares the injector for RealNameActivity. The Builder takes an AppComponent and a
 * RealNameContract view, and build returns the component that exposes inject for the activity.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.RealNameContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.RealNameActivity;

public interface RealNameComponent {
    void inject(RealNameActivity activity);

    interface Builder {

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(RealNameContract.View2 view);

        RealNameComponent build();
    }
}
