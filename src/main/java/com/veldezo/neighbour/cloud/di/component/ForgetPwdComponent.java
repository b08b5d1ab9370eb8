/*
 * Declares how a forgot-password activity gets its dependencies: a builder that needs a view and
 * an app component before build(), and inject() for the activity.
 */
package com.veldezo.neighbour.cloud.di.component;

import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.ui.activity.ForgetPwdActivity;

public interface ForgetPwdComponent {
  void inject(ForgetPwdActivity activity);

  interface Builder {
    Builder setView(MerchantContract.MerchantContractView view);

    Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);

    ForgetPwdComponent build();
  }
}
