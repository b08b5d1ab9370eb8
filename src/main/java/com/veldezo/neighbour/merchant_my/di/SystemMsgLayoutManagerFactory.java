/*
 * Supplies the layout manager for the system-message list. It resolves a
 * SystemSettingContract.View2 and passes it to SystemMsgModule.provideLayoutManager, which builds
 * a new vertical LinearLayoutManager each time. get() delegates to proxyProvidesLayoutManager,
 * which resolves the view and calls providesLayoutManager.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    /**
     * Resolved on every get(), so each manager uses the activity the view returns at that moment.
     */
    private final Provider<SystemSettingContract.View2> viewProvider;

    public SystemMsgLayoutManagerFactory(Provider<SystemSettingContract.View2> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return proxyProvidesLayoutManager(viewProvider);
    }

    public static SystemMsgLayoutManagerFactory create(Provider<SystemSettingContract.View2> viewProvider) {
        return new SystemMsgLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager providesLayoutManager(SystemSettingContract.View2 view) {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(SystemMsgModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecyclerView.LayoutManager proxyProvidesLayoutManager(Provider<SystemSettingContract.View2> viewProvider) {
        return providesLayoutManager(viewProvider.get());
    }
}
