/*
 * Connects the Alipay update screen's layout to its activity. The constructor finds two edit
 * fields, a button and a text view under the given root view and stores them in the activity's
 * fields. It routes taps on the button to onClick and taps on the text view to onGetCodeClick.
 * unbind reverses all of this once, nulling the activity's fields and detaching both listeners; a
 * second call throws.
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

public class UpdateMyAliPayActivity_ViewBinding implements Unbinder {
    private UpdateMyAliPayActivity target;

    /**
     * Held apart from the activity's field so unbind can still detach the listener after it has
     * nulled that field.
     */
    private View updateMyAliPayButtonView;
    private View updateAliPayGetCodeView;

    @UiThread
    public UpdateMyAliPayActivity_ViewBinding(final UpdateMyAliPayActivity target, View source) {
        this.target = target;

        View view;
        target.myAliUpdatePhone = Utils.findRequiredViewAsType(source, R.id.myAliUpdatePhone, "field 'myAliUpdatePhone'", EditText.class);
        target.myAliUpdateCode = Utils.findRequiredViewAsType(source, R.id.myAliUpdateCode, "field 'myAliUpdateCode'", EditText.class);
        // Fetched as a plain View first so the same object can be cast into the field and also
        // given the listener; the message names both uses for the error raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.updateMyAliPayButton, "field 'updateMyAliPayButton' and method 'onClick'");
        target.updateMyAliPayButton = Utils.castView(view, R.id.updateMyAliPayButton, "field 'updateMyAliPayButton'", Button.class);
        updateMyAliPayButtonView = view;
        // The debouncing listener ignores repeat taps that arrive before the main thread's next
        // turn, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.updateAliPayGetCode, "field 'updateAliPayGetCode' and method 'onGetCodeClick'");
        target.updateAliPayGetCode = Utils.castView(view, R.id.updateAliPayGetCode, "field 'updateAliPayGetCode'", TextView.class);
        updateAliPayGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetCodeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateMyAliPayActivity target = this.target;
        // Clearing works only once: target is nulled before anything else, so a repeat call fails
        // here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myAliUpdatePhone = null;
        target.myAliUpdateCode = null;
        target.updateMyAliPayButton = null;
        target.updateAliPayGetCode = null;

        updateMyAliPayButtonView.setOnClickListener(null);
        updateMyAliPayButtonView = null;
        updateAliPayGetCodeView.setOnClickListener(null);
        updateAliPayGetCodeView = null;
    }
}
