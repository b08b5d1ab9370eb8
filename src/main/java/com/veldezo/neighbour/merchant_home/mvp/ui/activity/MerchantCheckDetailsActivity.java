/*
 * Gives its base activity the layout merchant_activity_check_details and nothing more; it loads no
 * data and injects nothing.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.veldezo.neighbour.merchant_home.R;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * 审核详情页
 */
public class MerchantCheckDetailsActivity extends MyBaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The only work this screen does is returning this layout id to the base class.
        return R.layout.merchant_activity_check_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }
}
