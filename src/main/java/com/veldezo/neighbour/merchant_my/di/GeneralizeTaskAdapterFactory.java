/*
 * Supplies the GeneralizeTaskAdapter for the generalize-task screen. It resolves a
 * MyGeneralizeContract.View2 and a list of CloudTaskDTOSBean items and passes both to
 * MyGeneralizeModule.provideAdapter. get() hands both providers to proxyProvideTaskAdapter, which
 * resolves them and calls provideTaskAdapter, where the module's result is null-checked. Nothing
 * is cached, so each get() asks the module for a new adapter over whatever list the list provider
 * returns at that time.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralizeTaskAdapterFactory implements Factory<GeneralizeTaskAdapter> {
    /**
     * Its type is Provider of MyGeneralizeContract.View2; the value it yields is the first
     * argument handed to the module.
     */
    private final Provider<MyGeneralizeContract.View2> presenterProvider;
    /**
     * Each get() resolves this provider once and passes the list unchanged to the module.
     */
    private final Provider<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> listProvider;

    public GeneralizeTaskAdapterFactory(Provider<MyGeneralizeContract.View2> presenterProvider, Provider<java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> listProvider) {
        this.presenterProvider = presenterProvider;
        this.listProvider = listProvider;
    }

    @Override
    public GeneralizeTaskAdapter get() {
        return proxyProvideTaskAdapter(presenterProvider, listProvider);
    }

    public static GeneralizeTaskAdapterFactory create(Provider<MyGeneralizeContract.View2> presenterProvider, Provider<java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> listProvider) {
        return new GeneralizeTaskAdapterFactory(presenterProvider, listProvider);
    }

    public static GeneralizeTaskAdapter provideTaskAdapter(MyGeneralizeContract.View2 presenter, java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> list) {
        // The module's adapter is returned as is, or a NullPointerException with this message is
        // thrown if it is null.
        return Preconditions.checkNotNull(MyGeneralizeModule.provideAdapter(presenter, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GeneralizeTaskAdapter proxyProvideTaskAdapter(Provider<MyGeneralizeContract.View2> presenterProvider, Provider<java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> listProvider) {
        // Arguments are evaluated left to right, so the view is resolved before the task list.
        return provideTaskAdapter(presenterProvider.get(), listProvider.get());
    }
}
