/*
 * Declares the injector for DrawMoneyActivity. Its Builder takes an AppComponent and a
 * ShiftMoneyIntoContract view, the same contract ShiftMoneyIntoComponent uses, before build
 * returns the component.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyActivity;

public interface DrawMoneyComponent {
    void inject(DrawMoneyActivity activity);

    interface Builder {

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(ShiftMoneyIntoContract.View2 view);

        DrawMoneyComponent build();
    }
}
