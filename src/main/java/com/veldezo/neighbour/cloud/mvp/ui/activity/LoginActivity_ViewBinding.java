/*
 * Connects LoginActivity's views to its fields and its click handler. The constructor looks up the
 * phone input, the password input and the login button by id and stores them into the activity. It
 * then gives the login button, the register text, the forgot-password text and the WeChat login
 * view one shared listener, which forwards each click to target.onClick with the clicked view.
 * unbind undoes both steps and can run only once.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.cloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerTvView;

  private View forgetPwdTvView;

  private View weChatLoginView;

  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // All four views share this listener, so LoginActivity.onClick must tell them apart by the
    // view it receives. Because the listener debounces, a tap that arrives while the previous one
    // is still being handled is dropped.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.loginPhoneEt, "field 'phoneEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.loginPwdEt, "field 'pwdEt'", EditText.class);
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method bound to it. castView then checks that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.registerTv, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.forgetPwdTv, "method 'onClick'");
    forgetPwdTvView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.weChatLogin, "method 'onClick'");
    weChatLoginView = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw here, before it can touch views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.pwdEt = null;
    target.loginButton = null;

    // Removing each listener drops its reference to the activity, so the views stop keeping the
    // activity alive.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
  }
}
