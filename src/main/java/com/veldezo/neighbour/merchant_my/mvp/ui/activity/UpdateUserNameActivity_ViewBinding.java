/*
 * Binds the name-edit screen's views for its activity. The constructor finds the edit field and
 * the save button, assigns them to the activity and routes taps on both to the same onClick(View),
 * which tells them apart by id. unbind clears those fields and listeners once; calling it again
 * throws.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
    private UpdateUserNameActivity target;

    private View userNameEditView;
    private View saveUserNameButtonView;

    @UiThread
    public UpdateUserNameActivity_ViewBinding(final UpdateUserNameActivity target, View source) {
        this.target = target;

        View view;
        // Each view is fetched as a plain View, cast into its field and kept here so its listener
        // can be detached in unbind.
        view = Utils.findRequiredView(source, R.id.userNameEdit, "field 'userNameEdit' and method 'onClick'");
        target.userNameEdit = Utils.castView(view, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
        userNameEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the shared handler read the tapped view's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveUserNameButton, "field 'saveUserNameButton' and method 'onClick'");
        target.saveUserNameButton = Utils.castView(view, R.id.saveUserNameButton, "field 'saveUserNameButton'", Button.class);
        saveUserNameButtonView = view;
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
        UpdateUserNameActivity target = this.target;
        // Because target is nulled at the start of the first unbind, any second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameEdit = null;
        target.saveUserNameButton = null;

        userNameEditView.setOnClickListener(null);
        userNameEditView = null;
        saveUserNameButtonView.setOnClickListener(null);
        saveUserNameButtonView = null;
    }
}
