/*
 * Declares the injection entry points for the merchant home fragment and the task list fragment,
 * and a builder that takes a MerchantHomeContract.View and an AppComponent before build() returns
 * the component.
 */
package com.veldezo.neighbour.merchant_home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.MerchantHomeFragment;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.TaskListFragment;

/**
 * @describe {主界面}
 */

public interface HomeComponent {

    void inject(MerchantHomeFragment mainActivity);

    void inject(TaskListFragment mainActivity);

    interface Builder {

        HomeComponent.Builder view(MerchantHomeContract.View view);

        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
