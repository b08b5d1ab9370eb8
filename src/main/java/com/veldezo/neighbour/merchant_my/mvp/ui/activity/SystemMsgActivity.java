/*
 * Shows the system messages in a RecyclerView that uses the injected layout manager and adapter.
 * The presenter loads the list again on every resume, so the list is reloaded whenever the screen
 * comes back into view. Of the contract's callbacks, only showEmptyView does anything (it shows a
 * short notice); the settings, update and refresh callbacks are empty.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerSystemMsgComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.presenter.SystemSettingPresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;

/**
 * The user's system messages, newest first; a tap opens one. Shown again, the list is reloaded, so
 * a message read in the meantime shows as read.
 */
@Route(path = "/merchant_my/SystemMsgActivity")
public class SystemMsgActivity extends MyBaseActivity<SystemSettingPresenter> implements SystemSettingContract.View2 {

    /**
     * Both fields are filled by the component in setupActivityComponent, which has to run before
     * initData reads them.
     */
    RecyclerView.LayoutManager layoutManager;
    SystemMsgAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_system_msg;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemMsgComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.systemMsgRecycler);
        // Pairs the RecyclerView with the injected manager before the adapter is attached.
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing true asks the presenter for a fresh load, not the next page, so each time the
        // screen returns the list starts over from the beginning.
        mPresenter.loadSystemMessages(true);
    }

    /**
     * Gives the presenter this screen as the Activity it works with.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showSystemSetting(SystemSetting systemSetting) {
    }

    @Override
    public void showCheckUpdate(CheckUpdate update) {
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshEnd() {
    }

    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onLoadMoreEnd() {
    }

    @Override
    public void showEmptyView() {
        // Shows a notice rather than an empty view, because this screen has no empty view of its
        // own.
        com.vondear.rxtool.b.a_2.b("暂无消息");
    }
}
