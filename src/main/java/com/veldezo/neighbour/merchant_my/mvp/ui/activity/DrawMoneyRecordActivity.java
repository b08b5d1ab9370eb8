/*
 * Lists past withdrawals in a RecyclerView inside a SmartRefreshLayout. Its two refresh listeners
 * ask MyBalancePresenter for loadWithdrawals(true) or loadWithdrawals(false). The presenter
 * answers through the list callbacks, which call back into refreshLayout and toggle the no-data
 * layout. The balance and user callbacks of MyBalanceContract.View2 are left empty here.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerDrawMoneyRecordComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyBalancePresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import android.support.v7.widget.DividerItemDecoration;

@Route(path = "/merchant_my/DrawMoneyRecordActivity")
public class DrawMoneyRecordActivity extends MyBaseActivity<MyBalancePresenter> implements MyBalanceContract.View2 {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    SmartRefreshLayout refreshLayout;
    DrawMoneyRecordAdapter adapter;
    ConstraintLayout noDataLayout;


    /**
     * Must run after initData has found refreshLayout and recyclerView, or these calls hit null.
     */
    private void initRefreshAndList() {
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.d() {
            @Override
            public void b(@NonNull j refreshlayout) {
                mPresenter.loadWithdrawals(true);
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a(@NonNull j refreshlayout) {
                mPresenter.loadWithdrawals(false);
            }
        });

        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows
        // of a vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView, layoutManager);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_draw_money_record;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getString(R.string.public_merchant_drawmoney_record_title));

        // The layout id is spelled noDateLayout. showEmptyView and hideEmptyView switch it between
        // VISIBLE and GONE.
        noDataLayout = findViewById(R.id.noDateLayout);

        recyclerView = findViewById(R.id.moneyRecordRecycler);
        refreshLayout = findViewById(R.id.moneyRecordRefresh);
        recyclerView.setAdapter(adapter);

        initRefreshAndList();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Wires this activity in as the component's view and injects it.
        DaggerDrawMoneyRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showBalanceDetail(BalanceDetail balanceDetail) {

    }

    @Override
    public void showUser(User user) {

    }

    @Override
    public void hideLoading() {
        refreshLayout.a();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Nothing happens when a refresh starts. Only the end callbacks touch refreshLayout.
     */
    @Override
    public void onRefreshStart() {

    }

    /**
     * Refresh and load-more both finish through the same refreshLayout call.
     */
    @Override
    public void onRefreshEnd() {
        refreshLayout.b();
    }

    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onLoadMoreEnd() {
        refreshLayout.b();
    }

    @Override
    public void showEmptyView() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.c();
    }
}
