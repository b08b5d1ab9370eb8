/*
 * Lets Dagger set the adapter and layoutManager fields of MerchantRejectActivity directly, through
 * one static setter per field.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import dagger.MembersInjector;

import android.support.v7.widget.RecyclerView;

public final class MerchantRejectActivityMembersInjector
    implements MembersInjector<MerchantRejectActivity> {
  @Override
  public void injectMembers(MerchantRejectActivity instance) {
    // Members are assigned through the static setters below.
  }

  public static void setAdapter(
      MerchantRejectActivity instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Stored as given. MerchantRejectActivity applies it to its list in initRecyclerView.
   */
  public static void setLayoutManager(
      MerchantRejectActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
