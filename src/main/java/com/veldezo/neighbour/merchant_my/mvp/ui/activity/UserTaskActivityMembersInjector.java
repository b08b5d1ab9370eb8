/*
 * Assigns a UserTaskActivity its layout manager and its UserTaskAdapter through static methods,
 * each writing one field directly, so the fields need package-level or wider access; injectMembers
 * itself does nothing.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import dagger.MembersInjector;

public final class UserTaskActivityMembersInjector implements MembersInjector<UserTaskActivity> {
  @Override
  public void injectMembers(UserTaskActivity instance) { // do nothing
  }

  public static void injectLayoutManager(UserTaskActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(UserTaskActivity instance, UserTaskAdapter adapter) {
    instance.adapter = adapter;
  }
}
