package com.veldezo.neighbour.merchant_find.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_find.R;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * Activity of the merchant find module: shows the module's name; it builds no component and loads nothing.
 */
public class MerchantFindActivity extends MyBaseActivity {


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_find;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


}
