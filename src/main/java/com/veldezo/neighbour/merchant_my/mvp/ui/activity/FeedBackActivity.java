/*
 * Shows the feedback layout and nothing else: initView supplies the layout id, while initData and
 * setupActivityComponent are empty, so no data is loaded and nothing is injected.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.R;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

public class FeedBackActivity extends MyBaseActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
