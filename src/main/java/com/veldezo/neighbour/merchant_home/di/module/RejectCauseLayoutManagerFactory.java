/*
 * Supplies the reject-cause screen's layout manager by reading a View2 from its provider on every
 * get() and handing it to RejectCauseModule.provideLayoutManager, which returns a new
 * LinearLayoutManager on the view's activity.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RejectCauseLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<RejectCauseContract.View2> viewProvider;

    public RejectCauseLayoutManagerFactory(Provider<RejectCauseContract.View2> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManagerFromProvider(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(RejectCauseContract.View2 view) {
        // A null result would throw a NullPointerException with this message; the module always
        // constructs a manager.
        return Preconditions.checkNotNull(RejectCauseModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RejectCauseLayoutManagerFactory create(Provider<RejectCauseContract.View2> viewProvider) {
        // Unlike the list factory, this one holds a provider, so create() makes a new instance
        // each time.
        return new RejectCauseLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManagerFromProvider(Provider<RejectCauseContract.View2> viewProvider) {
        return provideLayoutManager(viewProvider.get());
    }
}
