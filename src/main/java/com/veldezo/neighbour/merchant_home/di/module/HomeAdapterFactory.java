/*
 * Supplies MerchantHomeAdapter instances by taking a home view and a task list from two providers
 * and handing them to HomeModule.provideAdapter. get() goes through provideAdapterFromProviders,
 * which reads both providers on every call, so each get() builds a new adapter; create() only
 * wraps the constructor.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import java.util.List;

import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public final class HomeAdapterFactory implements Factory<MerchantHomeAdapter> {
    private final Provider<MerchantHomeContract.View> viewProvider;
    private final Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider;

    public HomeAdapterFactory(Provider<MerchantHomeContract.View> viewProvider, Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider) {
        this.viewProvider = viewProvider;
        this.taskListProvider = taskListProvider;
    }

    @Override
    public MerchantHomeAdapter get() {
        return provideAdapterFromProviders(viewProvider, taskListProvider);
    }

    public static HomeAdapterFactory create(Provider<MerchantHomeContract.View> viewProvider, Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider) {
        return new HomeAdapterFactory(viewProvider, taskListProvider);
    }

    public static MerchantHomeAdapter provideAdapter(MerchantHomeContract.View view, List<TaskBean.DataBean.CloudTaskDTOSBean> list) {
        // checkNotNull throws a NullPointerException with this message if the module returns null;
        // HomeModule.provideAdapter always returns a new adapter, so the check does not trip.
        return Preconditions.checkNotNull(HomeModule.provideAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MerchantHomeAdapter provideAdapterFromProviders(Provider<MerchantHomeContract.View> viewProvider, Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider) {
        // Java evaluates arguments left to right, so the view provider is read before the task
        // list provider.
        return provideAdapter(viewProvider.get(), taskListProvider.get());
    }

}
