/*
 * Connects MerchantMyFragment's annotated click methods to their views: the constructor finds six
 * views in source and gives each a DebouncingOnClickListener that calls detail, balanceDetail,
 * shiftMoney or onClick on the fragment. unbind removes those listeners and drops every reference,
 * and may run only once.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class MerchantMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws IllegalStateException.
   */
  private MerchantMyFragment target;

  private View detailView;
  private View balanceView;
  private View shiftMoneyView;
  private View generalizeView;
  private View checkView;
  private View applyCheckView;

  @UiThread
  public MerchantMyFragment_ViewBinding(final MerchantMyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myHeaderIv, "method 'detail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout1, "method 'balanceDetail'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBalanceIcon, "method 'shiftMoney'");
    shiftMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiftMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.generalizeTask, "method 'onClick'");
    generalizeView = view;
    // The three task icons share onClick and pass the clicked view, letting the fragment branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkTask, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyCheck, "method 'onClick'");
    applyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes later unbind calls fail fast before touching the
    // already-nulled views.
    target = null;

    detailView.setOnClickListener(null);
    detailView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    shiftMoneyView.setOnClickListener(null);
    shiftMoneyView = null;
    generalizeView.setOnClickListener(null);
    generalizeView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    applyCheckView.setOnClickListener(null);
    applyCheckView = null;
  }
}
