/*
 * Assigns TaskListFragment's two injected fields. injectMembers does nothing itself, and the
 * static methods write the package-private layoutManager and adapter fields directly, which works
 * because both classes share a package.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import dagger.MembersInjector;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {

  @Override
  public void injectMembers(TaskListFragment instance) {
    // fields are set through the static inject methods
  }

  public static void injectLayoutManager(
      TaskListFragment instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(TaskListFragment instance, MerchantHomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
