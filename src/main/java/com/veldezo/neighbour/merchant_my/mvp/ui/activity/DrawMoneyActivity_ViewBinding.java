/*
 * Binds DrawMoneyActivity's four views and routes clicks on the submit button and the draw-all
 * link to its onClick, which branches on the view id. The views that hold listeners are kept in
 * fields so unbind can detach them. unbind also nulls the target's view fields and throws if
 * called a second time.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class DrawMoneyActivity_ViewBinding implements Unbinder {
  private DrawMoneyActivity target;

  /**
   * Kept only so unbind can remove the listeners. drawAllTv has no field on the target, only a
   * listener.
   */
  private View drawMoneyButtonListener;
  private View drawAllListener;

  @UiThread
  public DrawMoneyActivity_ViewBinding(final DrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.drawMoneyMyAliNum = Utils.findRequiredViewAsType(source, R.id.drawMoneyMyAliNum, "field 'drawMoneyMyAliNum'", TextView.class);
    target.drawMoneyInput = Utils.findRequiredViewAsType(source, R.id.drawMoneyInput, "field 'drawMoneyInput'", EditText.class);
    target.drawMoneyError = Utils.findRequiredViewAsType(source, R.id.drawMoneyError, "field 'drawMoneyError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawMoneyButton, "field 'drawMoneyButton' and method 'onClick'");
    target.drawMoneyButton = Utils.castView(view, R.id.drawMoneyButton, "field 'drawMoneyButton'", Button.class);
    drawMoneyButtonListener = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // itself through a posted message, so a quick double tap sends a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawAllTv, "method 'onClick'");
    drawAllListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneyActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawMoneyMyAliNum = null;
    target.drawMoneyInput = null;
    target.drawMoneyError = null;
    target.drawMoneyButton = null;

    drawMoneyButtonListener.setOnClickListener(null);
    drawMoneyButtonListener = null;
    drawAllListener.setOnClickListener(null);
    drawAllListener = null;
  }
}
