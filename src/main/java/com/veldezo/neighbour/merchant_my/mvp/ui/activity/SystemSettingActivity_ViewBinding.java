/*
 * ButterKnife binder that connects settingExitBtn to SystemSettingActivity.onClick() through a
 * debounced click listener, and detaches that listener again in unbind.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View settingExitBtnView;

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no settingExitBtn; the text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.settingExitBtn, "method 'onClick'");
    settingExitBtnView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settingExitBtnView.setOnClickListener(null);
    settingExitBtnView = null;
  }
}
