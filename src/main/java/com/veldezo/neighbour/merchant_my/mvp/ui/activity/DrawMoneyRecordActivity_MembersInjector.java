/*
 * Each setter assigns its argument directly to a package-visible field of DrawMoneyRecordActivity.
 * The two setters may run in either order, but both must run before the activity sets up its
 * RecyclerView.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

/**
 * Static setters that write the withdrawal list's layout manager and adapter into the activity.
 */
public final class DrawMoneyRecordActivity_MembersInjector {

  public static void injectLayoutManager(DrawMoneyRecordActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(DrawMoneyRecordActivity instance, DrawMoneyRecordAdapter adapter) {
    // A null adapter is stored as given.
    instance.adapter = adapter;
  }
}
