/*
 * Gives a TouchBalanceActivity its adapter and layout manager by direct field assignment in two
 * static methods; injectMembers is empty, so those fields stay unset unless the static methods are
 * called.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

public final class TouchBalanceActivityMembersInjector
    implements MembersInjector<TouchBalanceActivity> {
  @Override
  public void injectMembers(TouchBalanceActivity instance) { // do nothing
  }

  public static void injectAdapter(TouchBalanceActivity instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(TouchBalanceActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
