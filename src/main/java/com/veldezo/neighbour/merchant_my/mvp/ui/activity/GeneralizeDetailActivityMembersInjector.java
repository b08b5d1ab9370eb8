/*
 * Each setter assigns its argument directly to a package-visible field of
 * GeneralizeDetailActivity. A null argument is stored as given, and both setters must run before
 * the activity uses the fields.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;

/**
 * Sets the fields of GeneralizeDetailActivity that the component provides besides the presenter.
 */
public final class GeneralizeDetailActivityMembersInjector {

  public static void injectLayoutManager(GeneralizeDetailActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(GeneralizeDetailActivity instance, ImageAdapter adapter) {
    // The setter only assigns the adapter. Binding it to a list is left to the activity.
    instance.adapter = adapter;
  }
}
