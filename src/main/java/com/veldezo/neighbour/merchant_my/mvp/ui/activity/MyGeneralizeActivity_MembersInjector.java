/*
 * Static setters through which a component hands its layout manager and adapter to a
 * MyGeneralizeActivity; each writes the package-visible field directly and replaces whatever value
 * the field held before.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

/**
 * Sets the fields of MyGeneralizeActivity that the component provides besides the presenter.
 */
public final class MyGeneralizeActivity_MembersInjector {

  public static void injectLayoutManager(MyGeneralizeActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(MyGeneralizeActivity instance, GeneralizeTaskAdapter adapter) {
    instance.adapter = adapter;
  }
}
