/*
 * Assigns MerchantHomeFragment's injected adapter. injectMembers does nothing itself, and
 * injectAdapter writes the package-private field directly, which works because both classes share
 * a package.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.fragment;

import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import dagger.MembersInjector;

public final class MerchantHomeFragment_MembersInjector implements MembersInjector<MerchantHomeFragment> {

  @Override
  public void injectMembers(MerchantHomeFragment instance) {
    // fields are set through the static inject methods
  }

  public static void injectAdapter(MerchantHomeFragment instance, MerchantHomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
