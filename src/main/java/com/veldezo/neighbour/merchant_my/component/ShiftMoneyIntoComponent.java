/*
 * Declares the injector for ShiftMoneyIntoActivity. Its Builder takes an AppComponent and a
 * ShiftMoneyIntoContract view, the same view contract DrawMoneyComponent is built with, then build
 * returns it.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.ShiftMoneyIntoActivity;

public interface ShiftMoneyIntoComponent {
    void inject(ShiftMoneyIntoActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(ShiftMoneyIntoContract.View2 view);

        ShiftMoneyIntoComponent build();
    }
}
