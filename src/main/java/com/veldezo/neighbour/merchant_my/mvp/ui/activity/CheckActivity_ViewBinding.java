/*
 * Connects CheckActivity's annotated fields to views under the given root and routes five clicks
 * to its onClick, which dispatches by view id. Each lookup uses Butterknife's required-view
 * helpers, so a missing id or a wrong view type raises an error that names the field or method
 * from the description string. The click views are kept in fields so that unbind can detach their
 * listeners later.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldezo.neighbour.merchant_my.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  private View viewTvRank;

  private View viewTvBatch;

  private View viewTvYes;

  private View viewTvNo;

  private View viewMerchantCbCheck;

  /**
   * tv_yes, tv_no and merchant_cb_check get click listeners but no field. CheckActivity fetches
   * the check box separately with findViewById.
   */
  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.mRecyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerViewTab, "field 'mRecyclerViewTab'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'sortTv' and method 'onClick'");
    target.sortTv = Utils.castView(view, R.id.tv_rank, "field 'sortTv'", TextView.class);
    viewTvRank = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkAllCl = Utils.findRequiredViewAsType(source, R.id.cl_checkAll, "field 'checkAllCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'batchTv' and method 'onClick'");
    target.batchTv = Utils.castView(view, R.id.tv_batch, "field 'batchTv'", TextView.class);
    viewTvBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_cb_check, "method 'onClick'");
    viewMerchantCbCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are nulled. noDataLayout and checkAllCheckBox, which come from
    // findViewById, are left as they are.
    target.tabLayout = null;
    target.mRecyclerViewTab = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.sortTv = null;
    target.checkAllCl = null;
    target.batchTv = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    viewTvRank.setOnClickListener(null);
    viewTvRank = null;
    viewTvBatch.setOnClickListener(null);
    viewTvBatch = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewMerchantCbCheck.setOnClickListener(null);
    viewMerchantCbCheck = null;
  }
}
