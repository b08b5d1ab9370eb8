/*
 * Supplies the home screen's RecyclerView.LayoutManager: get() reads the view from its provider
 * and passes it to HomeModule.provideLayoutManager, which builds a new LinearLayoutManager on the
 * view's activity.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<MerchantHomeContract.View> viewProvider;

    public HomeLayoutManagerFactory(Provider<MerchantHomeContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManagerFromProvider(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(MerchantHomeContract.View view) {
        // A null from the module would raise a NullPointerException with this message;
        // HomeModule.provideLayoutManager always constructs a new manager.
        return Preconditions.checkNotNull(HomeModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeLayoutManagerFactory create(Provider<MerchantHomeContract.View> viewProvider) {
        return new HomeLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManagerFromProvider(Provider<MerchantHomeContract.View> viewProvider) {
        // The provider is read again on every call; nothing is cached here.
        return provideLayoutManager(viewProvider.get());
    }

}
