/*
 * Fills a SystemMsgActivity's layoutManager and adapter fields through static methods that each
 * assign one field directly; injectMembers changes nothing, so a caller must use the static
 * methods.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import dagger.MembersInjector;

public final class SystemMsgActivityMembersInjector implements MembersInjector<SystemMsgActivity> {
  @Override
  public void injectMembers(SystemMsgActivity instance) { // do nothing
  }

  public static void injectLayoutManager(SystemMsgActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(SystemMsgActivity instance, SystemMsgAdapter adapter) {
    instance.adapter = adapter;
  }
}
