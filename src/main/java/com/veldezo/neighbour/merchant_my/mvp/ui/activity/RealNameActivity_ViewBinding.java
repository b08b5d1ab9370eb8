/*
 * Connects RealNameActivity's views and clicks. The constructor finds two EditTexts, two
 * ImageViews and a Button by id in source, assigns them to the target's fields, and routes clicks
 * on the two icons and the submit button to target.onClick through DebouncingOnClickListener. It
 * keeps its own references to the three clickable views so unbind can remove their listeners.
 * unbind nulls every field it set and works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_my.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    /**
     * Kept only so unbind can clear the click listeners set on these views.
     */
    private View idRightIconView;
    private View idBackIconView;
    private View realNameSubmitButtonView;

    @UiThread
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing from source; the description string
        // names the field in that error.
        target.realNameNameEdit = Utils.findRequiredViewAsType(source, R.id.realNameNameEdit, "field 'realNameNameEdit'", EditText.class);
        target.realNameIdNumEdit = Utils.findRequiredViewAsType(source, R.id.realNameIdNumEdit, "field 'realNameIdNumEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.idRightIcon, "field 'idRightIcon' and method 'onClick'");
        target.idRightIcon = Utils.castView(view, R.id.idRightIcon, "field 'idRightIcon'", ImageView.class);
        idRightIconView = view;
        // All three listeners forward to the same onClick, which tells the views apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.idBackIcon, "field 'idBackIcon' and method 'onClick'");
        target.idBackIcon = Utils.castView(view, R.id.idBackIcon, "field 'idBackIcon'", ImageView.class);
        idBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.realNameSubmitButton, "field 'realNameSubmitButton' and method 'onClick'");
        target.realNameSubmitButton = Utils.castView(view, R.id.realNameSubmitButton, "field 'realNameSubmitButton'", Button.class);
        realNameSubmitButtonView = view;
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
        RealNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.realNameNameEdit = null;
        target.realNameIdNumEdit = null;
        target.idRightIcon = null;
        target.idBackIcon = null;
        target.realNameSubmitButton = null;

        idRightIconView.setOnClickListener(null);
        idRightIconView = null;
        idBackIconView.setOnClickListener(null);
        idBackIconView = null;
        realNameSubmitButtonView.setOnClickListener(null);
        realNameSubmitButtonView = null;
    }
}
