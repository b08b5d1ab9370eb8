/*
 * Defines the registration injector: the builder collects a view and an app component, build()
 * yields the component, and inject() supplies a RegisterActivity's dependencies.
 */
package com.veldezo.neighbour.cloud.di.component;

import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.ui.activity.RegisterActivity;

public interface RegisterComponent {
  void inject(RegisterActivity activity);

  interface Builder {
    RegisterComponent.Builder setView(MerchantContract.MerchantContractView view);

    RegisterComponent.Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    RegisterComponent build();
  }
}
