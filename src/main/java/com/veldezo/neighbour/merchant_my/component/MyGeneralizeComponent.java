/*
 * Declares the injector for MyGeneralizeActivity. Its Builder takes an AppComponent and a
 * MyGeneralizeContract view, the contract GeneralizeDetailComponent also takes, then build returns
 * it.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.MyGeneralizeActivity;

public interface MyGeneralizeComponent {
    void inject(MyGeneralizeActivity activity);

    interface Builder {

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MyGeneralizeContract.View2 view);

        MyGeneralizeComponent build();
    }
}
