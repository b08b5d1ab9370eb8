/*
 * Shows balance records page by page in a RecyclerView inside a SmartRefreshLayout. One listener
 * resets pageNumber to 1 and requests the first page with a true flag; the other increments
 * pageNumber and requests that page with a false flag. The presenter's callbacks then switch the
 * empty layout on or off and pass the outcome to refreshLayout. The layout manager and adapter are
 * injected by the DrawMoneyRecord component, and no list data is held here.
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
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerDrawMoneyRecordComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyBalancePresenter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import android.support.v7.widget.DividerItemDecoration;

@Route(path = "/merchant_my/MyBalanceActivity")
public class TouchBalanceActivity extends MyBaseActivity<MyBalancePresenter> implements MyBalanceContract.View2 {
    /**
     * Page being requested, starting at 1; showBalanceDetail also reads it to tell whether an
     * empty result belongs to the first page.
     */
    int pageNumber = 1;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ConstraintLayout noDataLayout;
    /**
     * Both injected in setupActivityComponent; initData and initRefreshAndList expect them to be
     * set.
     */
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;

    private void initRefreshAndList() {
        // Listener whose b callback restarts from page 1 and passes true to mark a fresh load.
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.d() {
            @Override
            public void b(@NonNull final j refreshLayout) {
                pageNumber = 1;
                mPresenter.loadInvestRecords(true, pageNumber);
            }
        });
        // Listener whose a callback increments before requesting, so the first load-more after a
        // refresh asks for page 2 with false.
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageNumber++;
                n.b("onLoadMore");
                mPresenter.loadInvestRecords(false, pageNumber);
            }
        });
        // Orientation 1 is DividerItemDecoration.VERTICAL, so dividers are drawn between stacked
        // rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_touch_balance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_merchant_balance_details_title));
        noDataLayout = findViewById(R.id.balanceRecordNoDateLayout);
        recyclerView = findViewById(R.id.balanceDetailRecycle);
        refreshLayout = findViewById(R.id.balanceDetailSwipe);
        // The adapter is attached before initRefreshAndList sets the injected layout manager.
        recyclerView.setAdapter(adapter);
        initRefreshAndList();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerDrawMoneyRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showBalanceDetail(BalanceDetail detail) {
        // Example: a refresh with pageNumber 1 that returns 0 records calls c() and shows the
        // empty layout; a load-more for page 3 that returns 0 records returns here with the
        // earlier rows and layout unchanged.
        if (detail.getData().getCloudInvestRecodeDOS().size() > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            if (pageNumber != 1) {
                return;
            }
            refreshLayout.c();
            noDataLayout.setVisibility(View.VISIBLE);
        }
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

    @Override
    public Activity getActivity() {
        return this;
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

    }

    @Override
    public void onLoadMoreEnd() {
        refreshLayout.b();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {
        // Hides the empty layout so the list is visible again.
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.c();
    }
}
