/*
 * Returns the layout merchant_activity_home and nothing else, so no views in that layout get data
 * or listeners from this class.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * 首页
 */
public class MerchantHomeActivity extends MyBaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Neither setup nor the component callback does anything.
        return com.veldezo.neighbour.merchant_home.R.layout.merchant_activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }
}
