/*
 * Wires DrawMoneySuccessActivity's two text fields and its success button to views found under the
 * given root view, and undoes that in unbind. The button gets a debouncing click listener that
 * calls the activity's onClick, so a burst of rapid taps triggers it once. The button view is kept
 * in a field so unbind can detach that listener.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class DrawMoneySuccessActivity_ViewBinding implements Unbinder {
  private DrawMoneySuccessActivity target;

  private View drawMoneySuccessButton;

  @UiThread
  public DrawMoneySuccessActivity_ViewBinding(final DrawMoneySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.drawSuccessAccount = Utils.findRequiredViewAsType(source, R.id.drawSuccessAccount, "field 'drawSuccessAccount'", TextView.class);
    target.drawSuccessMoney = Utils.findRequiredViewAsType(source, R.id.drawSuccessMoney, "field 'drawSuccessMoney'", TextView.class);
    // The description names the bound method and shows up in the exception if no view with this id
    // exists.
    view = Utils.findRequiredView(source, R.id.drawMoneySuccessButton, "method 'onClick'");
    drawMoneySuccessButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneySuccessActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawSuccessAccount = null;
    target.drawSuccessMoney = null;

    drawMoneySuccessButton.setOnClickListener(null);
    drawMoneySuccessButton = null;
  }
}
