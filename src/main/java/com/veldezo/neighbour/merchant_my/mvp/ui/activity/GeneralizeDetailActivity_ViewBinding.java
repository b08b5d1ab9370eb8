/*
 * Binds seventeen fields of GeneralizeDetailActivity to views found under the given root view, and
 * clears the same seventeen in unbind. Every lookup uses findRequiredViewAsType, which throws when
 * the id is missing or the view has another type, and names the field in the message. The views
 * the activity finds itself in initData are not handled here. No click listeners are set, so
 * unbind only has to null fields.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class GeneralizeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; setting it to null marks the binding as used up.
   */
  private GeneralizeDetailActivity target;

  /**
   * source is the root searched for every id; when an activity is bound through
   * ButterKnife.bind(activity), this is the window's decor view.
   */
  @UiThread
  public GeneralizeDetailActivity_ViewBinding(GeneralizeDetailActivity target, View source) {
    this.target = target;

    // If any lookup in this run throws, the constructor stops there, and the fields after it stay
    // unassigned.
    target.generalizeDetailTaskLogo = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskLogo, "field 'generalizeDetailTaskLogo'", ImageView.class);
    target.generalizeDetailTaskTitle = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskTitle, "field 'generalizeDetailTaskTitle'", TextView.class);
    target.taskFinishNum = Utils.findRequiredViewAsType(source, R.id.taskFinishNum, "field 'taskFinishNum'", TextView.class);
    target.generalizeDetailTaskStatus = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskStatus, "field 'generalizeDetailTaskStatus'", TextView.class);
    target.generalizeDetailTaskAppDetail = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskAppDetail, "field 'generalizeDetailTaskAppDetail'", TextView.class);
    target.generalizeDetailTaskDetail = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskDetail, "field 'generalizeDetailTaskDetail'", TextView.class);
    target.generalizeDetailRecycle = Utils.findRequiredViewAsType(source, R.id.generalizeDetailRecycle, "field 'generalizeDetailRecycle'", RecyclerView.class);
    // The layout id is merchant_tagFlowLayout while the field is merchantTagFlowLayout. The
    // description string carries the field name, so an error message points to the Java field.
    target.merchantTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.merchant_tagFlowLayout, "field 'merchantTagFlowLayout'", TagFlowLayout.class);
    target.generalizeDetailDownloadSystem = Utils.findRequiredViewAsType(source, R.id.generalizeDetailDownloadSystem, "field 'generalizeDetailDownloadSystem'", TextView.class);
    target.generalizeDetailDownloadPrice = Utils.findRequiredViewAsType(source, R.id.generalizeDetailDownloadPrice, "field 'generalizeDetailDownloadPrice'", TextView.class);
    target.generalizeDetailDownloadNum = Utils.findRequiredViewAsType(source, R.id.generalizeDetailDownloadNum, "field 'generalizeDetailDownloadNum'", TextView.class);
    target.generalizeDetailDownloadStandardPart = Utils.findRequiredViewAsType(source, R.id.generalizeDetailDownloadStandardPart, "field 'generalizeDetailDownloadStandardPart'", ConstraintLayout.class);
    target.generalizeTaskOrderPrice = Utils.findRequiredViewAsType(source, R.id.generalizeTaskOrderPrice, "field 'generalizeTaskOrderPrice'", TextView.class);
    target.billingDetailLayout = Utils.findRequiredViewAsType(source, R.id.billingDetailLayout, "field 'billingDetailLayout'", ConstraintLayout.class);
    target.generalizeDetailTaskStandardSinglePrice = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskStandardSinglePrice, "field 'generalizeDetailTaskStandardSinglePrice'", TextView.class);
    target.generalizeDetailTaskStandardLimitNum = Utils.findRequiredViewAsType(source, R.id.generalizeDetailTaskStandardLimitNum, "field 'generalizeDetailTaskStandardLimitNum'", TextView.class);
    // The id GeneralizeTaskStandard starts with a capital letter, the same as the field name.
    target.GeneralizeTaskStandard = Utils.findRequiredViewAsType(source, R.id.GeneralizeTaskStandard, "field 'GeneralizeTaskStandard'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    // After this the activity no longer holds the bound views, and code that touches them, such as
    // a late showTaskDetails, throws NullPointerException.
    target.generalizeDetailTaskLogo = null;
    target.generalizeDetailTaskTitle = null;
    target.taskFinishNum = null;
    target.generalizeDetailTaskStatus = null;
    target.generalizeDetailTaskAppDetail = null;
    target.generalizeDetailTaskDetail = null;
    target.generalizeDetailRecycle = null;
    target.merchantTagFlowLayout = null;
    target.generalizeDetailDownloadSystem = null;
    target.generalizeDetailDownloadPrice = null;
    target.generalizeDetailDownloadNum = null;
    target.generalizeDetailDownloadStandardPart = null;
    target.generalizeTaskOrderPrice = null;
    target.billingDetailLayout = null;
    target.generalizeDetailTaskStandardSinglePrice = null;
    target.generalizeDetailTaskStandardLimitNum = null;
    target.GeneralizeTaskStandard = null;
  }
}
