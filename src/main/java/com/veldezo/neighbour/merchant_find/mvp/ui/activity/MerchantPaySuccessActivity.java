/*
 * Screen shown after a payment. It inflates its layout, sets the title from a string resource, and
 * closes itself when the continue view is tapped. It builds no injection component.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_find.R;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

public class MerchantPaySuccessActivity extends MyBaseActivity implements View.OnClickListener {


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_pay_success;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Assigned in initData and null before that call.
     */
    TextView continueButton;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_merchant_find));
        continueButton = findViewById(R.id.merchant_tv_continue);
        continueButton.setOnClickListener(this::onClick);
    }




    @Override
    public void onClick(View v) {
        // A click on any view that uses this listener finishes the activity; v is not inspected.
        finish();
    }
}
