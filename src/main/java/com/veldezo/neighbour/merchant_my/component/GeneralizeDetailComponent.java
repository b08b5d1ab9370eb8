/*
 * Declares the injector for GeneralizeDetailActivity. It is built from an AppComponent and a
 * MyGeneralizeContract view, so it shares its view contract with MyGeneralizeComponent.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.GeneralizeDetailActivity;

public interface GeneralizeDetailComponent {
    void inject(GeneralizeDetailActivity activity);

    interface Builder {

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MyGeneralizeContract.View2 view);

        GeneralizeDetailComponent build();
    }
}
