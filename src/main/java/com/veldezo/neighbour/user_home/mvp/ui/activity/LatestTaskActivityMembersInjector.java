/*
 * Static setters that write a supplied layout manager and TaskAdapter straight into
 * LatestTaskActivity's fields, so those fields must stay visible to this package.
 */
package com.veldezo.neighbour.user_home.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

/**   最新任务
 */
public final class LatestTaskActivityMembersInjector {

  public static void injectLayoutManager(LatestTaskActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(LatestTaskActivity instance, TaskAdapter adapter) {
    instance.adapter = adapter;
  }
}
