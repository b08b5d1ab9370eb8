/*
 * Defines the login injector: its builder takes a view and an app component, build() returns the
 * component, and inject() fills a LoginActivity.
 */
package com.veldezo.neighbour.cloud.di.component;

import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;

public interface LoginComponent {
  void inject(LoginActivity activity);

  interface Builder {
    LoginComponent.Builder setView(MerchantContract.MerchantContractView view);

    LoginComponent.Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    LoginComponent build();
  }
}
