/*
 * Static setters that put a given adapter and layout manager straight into TaskDetailsActivity's
 * injected fields; initData later attaches both to its user list.
 */
package com.veldezo.neighbour.user_home.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

public final class TaskDetailsActivityMembersInjector {

  public static void injectAdapter(TaskDetailsActivity instance,
      RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(TaskDetailsActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
