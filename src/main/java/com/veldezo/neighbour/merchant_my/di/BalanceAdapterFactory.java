/*
 * Supplies the adapter for the balance screen's invest-record list. It resolves a
 * MyBalanceContract.View2 and a list of CloudInvestRecodeDOSBean records from two injected
 * providers and passes both to BalanceDetailModule.provideRecordAdapter. get() hands the providers
 * to proxyProvidesRecordAdapter, which resolves each provider once and calls
 * providesRecordAdapter, where the null check sits. Nothing is cached, so every get() builds a new
 * adapter.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceAdapterFactory implements Factory<RecyclerView.Adapter> {
    /**
     * Resolved on every get(); the module builds the adapter against this view's activity.
     */
    private final Provider<MyBalanceContract.View2> viewProvider;
    /**
     * Whatever list this provider returns goes straight into the adapter's constructor without
     * being copied here.
     */
    private final Provider<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> listProvider;

    public BalanceAdapterFactory(Provider<MyBalanceContract.View2> viewProvider, Provider<java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> listProvider) {
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    @Override
    public RecyclerView.Adapter get() {
        return proxyProvidesRecordAdapter(viewProvider, listProvider);
    }

    public static BalanceAdapterFactory create(Provider<MyBalanceContract.View2> viewProvider, Provider<java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> listProvider) {
        return new BalanceAdapterFactory(viewProvider, listProvider);
    }

    public static RecyclerView.Adapter providesRecordAdapter(MyBalanceContract.View2 view, java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> list) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returns null, so callers never receive a null adapter.
        return Preconditions.checkNotNull(BalanceDetailModule.provideRecordAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecyclerView.Adapter proxyProvidesRecordAdapter(Provider<MyBalanceContract.View2> viewProvider, Provider<java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> listProvider) {
        // Java evaluates arguments left to right, so the view provider is resolved before the list
        // provider.
        return providesRecordAdapter(viewProvider.get(), listProvider.get());
    }
}
