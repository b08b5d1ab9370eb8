package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerMyBalanceComponent2;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyBalancePresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.DividerItemDecoration;

/**
 * Withdrawal record list. Both refresh listeners call loadWithdrawals, one with true and one with
 * false. The presenter drives the refresh state through the View2 callbacks below.
 */
public class DrawMoneyRecordActivity extends MyBaseActivity<MyBalancePresenter> implements MyBalanceContract.View2 {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    SmartRefreshLayout refreshLayout;
    DrawMoneyRecordAdapter adapter;
    ConstraintLayout noDataLayout;


    /**
     * Must run after recyclerView and refreshLayout are looked up in initData, or the calls hit
     * null fields.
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

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        com.jess.arms.c.a_2.a(recyclerView, layoutManager);

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_draw_money_record;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getString(R.string.public_merchant_drawmoney_record_title));

        // The layout id is spelled noDateLayout while the field is noDataLayout.
        noDataLayout = findViewById(R.id.noDateLayout);

        recyclerView = findViewById(R.id.moneyRecordRecycler);
        refreshLayout = findViewById(R.id.moneyRecordRefresh);
        recyclerView.setAdapter(adapter);

        initRefreshAndList();
    }

    @Override
    public void setupComponent(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerMyBalanceComponent2
                .builder()
                .initialize(appComponent)
                .activity(this)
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
    public void stopRefreshing() {
        refreshLayout.a();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshEnd() {
        refreshLayout.b();
    }

    @Override
    public void onLoadMoreStart() {
        refreshLayout.c();
    }

    @Override
    public void onLoadMoreEnd() {
        refreshLayout.c();
        // noDataLayout becomes visible when load-more ends and is hidden again by showEmptyView.
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        noDataLayout.setVisibility(View.GONE);
    }
}
