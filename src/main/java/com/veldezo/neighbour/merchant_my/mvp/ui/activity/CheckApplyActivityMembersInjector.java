/*
 * Each setter assigns its argument directly to a package-visible field of CheckApplyActivity. The
 * two setters are independent, and both must run before the activity builds its list.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;

/**
 * Static setters that write the review list's layout manager and adapter into the activity.
 */
public final class CheckApplyActivityMembersInjector {

  public static void injectLayoutManager(CheckApplyActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(CheckApplyActivity instance, TaskEnrollAdapter adapter) {
    // A null adapter is stored as given.
    instance.adapter = adapter;
  }
}
