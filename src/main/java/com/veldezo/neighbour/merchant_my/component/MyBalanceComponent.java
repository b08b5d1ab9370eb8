/*
 * Declares the injector for TouchBalanceActivity. The Builder takes an AppComponent and a
 * MyBalanceContract view, then build returns the component that exposes inject.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.TouchBalanceActivity;

/**
 * 我的余额
 */
public interface MyBalanceComponent {
    void inject(TouchBalanceActivity activity);

    interface Builder {

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MyBalanceContract.View2 view);

        MyBalanceComponent build();
    }
}
