/*
 * Connects RegisterActivity's three inputs, its code text and its register button to the
 * activity's fields. Clicks on the code text go to getCode and clicks on the button go to
 * register, each through its own debouncing listener. unbind clears the fields and the listeners,
 * and calling it a second time throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View codeTvView;

  private View registerButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.registerPhoneEt, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.registerCodeEt, "field 'codeEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.registerPwdEt, "field 'pwdEt'", EditText.class);
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method bound to it. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.getRegisterCode, "field 'codeTv' and method 'getCode'");
    target.codeTv = Utils.castView(view, R.id.getRegisterCode, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'register'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.codeTv = null;
    target.registerButton = null;

    // Removing each listener drops its reference to the activity, so the views stop keeping the
    // activity alive.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
