/*
 * ButterKnife binder for DetailedInformationActivity. The constructor finds the required
 * detailHeaderIv ImageView in source and stores it on the target, and unbind clears both.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class DetailedInformationActivity_ViewBinding implements Unbinder {
  private DetailedInformationActivity target;

  @UiThread
  public DetailedInformationActivity_ViewBinding(DetailedInformationActivity target, View source) {
    this.target = target;

    target.detailHeaderIv = Utils.findRequiredViewAsType(source, R.id.detailHeaderIv, "field 'detailHeaderIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedInformationActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailHeaderIv = null;
  }
}
