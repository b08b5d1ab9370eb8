/*
 * Supplies the SystemMsgAdapter for the system-message list. It resolves a
 * SystemSettingContract.View2 and a list of SysMesDtosBean messages and passes both to
 * SystemMsgModule.provideAdapter, which wraps the list in a new adapter. get() hands the providers
 * to proxyProvideAdapter, which resolves them and calls provideAdapter, where the null check sits.
 * Each get() yields a new adapter.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgAdapterFactory implements Factory<SystemMsgAdapter> {
    /**
     * Its type is Provider of SystemSettingContract.View2; the view is resolved and passed as the
     * module's first argument.
     */
    private final Provider<SystemSettingContract.View2> presenterProvider;
    /**
     * The list resolved here becomes the adapter's data; the module passes it to the
     * SystemMsgAdapter constructor unchanged.
     */
    private final Provider<List<SystemMsg.DataBean.SysMesDtosBean>> listProvider;

    public SystemMsgAdapterFactory(Provider<SystemSettingContract.View2> presenterProvider, Provider<java.util.List<SystemMsg.DataBean.SysMesDtosBean>> listProvider) {
        this.presenterProvider = presenterProvider;
        this.listProvider = listProvider;
    }

    @Override
    public SystemMsgAdapter get() {
        return proxyProvideAdapter(presenterProvider, listProvider);
    }

    public static SystemMsgAdapterFactory create(Provider<SystemSettingContract.View2> presenterProvider, Provider<java.util.List<SystemMsg.DataBean.SysMesDtosBean>> listProvider) {
        return new SystemMsgAdapterFactory(presenterProvider, listProvider);
    }

    public static SystemMsgAdapter provideAdapter(SystemSettingContract.View2 presenter, java.util.List<SystemMsg.DataBean.SysMesDtosBean> list) {
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(SystemMsgModule.provideAdapter(presenter, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SystemMsgAdapter proxyProvideAdapter(Provider<SystemSettingContract.View2> presenterProvider, Provider<java.util.List<SystemMsg.DataBean.SysMesDtosBean>> listProvider) {
        // The view is resolved before the list because Java evaluates arguments left to right.
        return provideAdapter(presenterProvider.get(), listProvider.get());
    }
}
