/*
 * Binds MerchantRejectActivity's check button and reason field from a source view, routes button
 * clicks to the activity's onClick, and undoes all of this in unbind. The constructor fails if
 * either view is missing or has the wrong type. unbind may be called only once.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldezo.neighbour.merchant_home.R;

public class MerchantRejectActivity_ViewBinding implements Unbinder {
        private MerchantRejectActivity target;

        private View btnCheckView;

        @UiThread
        public MerchantRejectActivity_ViewBinding(final MerchantRejectActivity target, View source) {
            this.target = target;

            View view;
            // One lookup serves both the btnTv field and the click handler. The view is kept so
            // that unbind can remove the listener later.
            view = Utils.findRequiredView(source, R.id.tv_btn_check, "field 'btnTv' and method 'onClick'");
            target.btnTv = Utils.castView(view, R.id.tv_btn_check, "field 'btnTv'", TextView.class);
            btnCheckView = view;
            // DebouncingOnClickListener drops a click that comes right after another, so a quick
            // double tap calls onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.rejectEt = Utils.findRequiredViewAsType(source, R.id.et_reject, "field 'rejectEt'", EditText.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            MerchantRejectActivity target = this.target;
            // A second call to unbind throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.btnTv = null;
            target.rejectEt = null;

            // Removing the listener stops the released view from calling into the old activity.
            btnCheckView.setOnClickListener(null);
            btnCheckView = null;
        }
    }
