/*
 * Each setter assigns its argument directly to a package-visible field of CheckActivity. A null
 * argument leaves the field null, and both setters must run before the activity sets up its list.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;

/**
 * Static setters that write the review list's layout manager and adapter into the activity.
 */
public final class CheckActivityMembersInjector {

  public static void injectLayoutManager(CheckActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(CheckActivity instance, TaskExamineAdapter adapter) {
    // The adapter goes into the field examineAdapter.
    instance.examineAdapter = adapter;
  }
}
