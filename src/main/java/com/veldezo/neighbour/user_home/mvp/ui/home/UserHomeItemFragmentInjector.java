/*
 * Assigns the layout manager and task adapter into UserHomeItemFragment's package-private fields,
 * which setupRecyclerView and initData then read.
 */
package com.veldezo.neighbour.user_home.mvp.ui.home;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

public final class UserHomeItemFragmentInjector {
  public static void injectLayoutManager(UserHomeItemFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(UserHomeItemFragment instance, TaskAdapter adapter) {
    instance.adapter = adapter;
  }
}
