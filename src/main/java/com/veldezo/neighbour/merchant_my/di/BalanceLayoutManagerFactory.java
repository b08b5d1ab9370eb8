/*
 * Supplies the balance screen's layout manager. It resolves a MyBalanceContract.View2 from its
 * provider and passes it to BalanceDetailModule.provideLayoutManager. get() delegates to
 * proxyProvidesLayoutManager, which resolves the view and calls providesLayoutManager, where the
 * null check sits.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new LinearLayoutManager from the MyBalanceContract.View2's activity on every get();
 * nothing is cached.
 */
public final class BalanceLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    /**
     * Resolved on each get(), so the manager is bound to whatever activity the view returns at
     * that moment.
     */
    private final Provider<MyBalanceContract.View2> viewProvider;

    public BalanceLayoutManagerFactory(Provider<MyBalanceContract.View2> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return proxyProvidesLayoutManager(viewProvider);
    }

    public static BalanceLayoutManagerFactory create(Provider<MyBalanceContract.View2> viewProvider) {
        return new BalanceLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager providesLayoutManager(MyBalanceContract.View2 view) {
        // If the module returns null, the caller gets a NullPointerException with this message
        // instead of a null layout manager.
        return Preconditions.checkNotNull(BalanceDetailModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecyclerView.LayoutManager proxyProvidesLayoutManager(Provider<MyBalanceContract.View2> viewProvider) {
        return providesLayoutManager(viewProvider.get());
    }
}
