/*
 * Connects ForgetPwdActivity to its layout. The constructor looks up each required view by id in
 * source, casts it into the activity's fields, and wires debounced click listeners so the submit
 * button calls forget() and the code label calls getCode(). unbind undoes all of this and may be
 * called only once per binding.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.cloud.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity's fields; setting it to null marks the binding as
   * used.
   */
  private ForgetPwdActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached here.
   */
  private View forgetButtonView;

  private View codeTvView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the failure for a missing or wrongly
    // typed view says which binding broke.
    view = Utils.findRequiredView(source, R.id.forgetButton, "field 'forgetButton' and method 'forget'");
    target.forgetButton = Utils.castView(view, R.id.forgetButton, "field 'forgetButton'", Button.class);
    forgetButtonView = view;
    // Debounced so that a rapid double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.forgetCodeEt, "field 'codeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.forgetPhoneEt, "field 'phoneEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.forgetPwdEt, "field 'pwdEt'", EditText.class);
    target.pwdSureEt = Utils.findRequiredViewAsType(source, R.id.forgetPwdSureEt, "field 'pwdSureEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getForgetCode, "field 'codeTv' and method 'getCode'");
    target.codeTv = Utils.castView(view, R.id.getForgetCode, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetButton = null;
    target.codeEt = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.pwdSureEt = null;
    target.codeTv = null;

    // Removing the listeners drops the references that the anonymous listeners hold back to the
    // activity.
    forgetButtonView.setOnClickListener(null);
    forgetButtonView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
  }
}
