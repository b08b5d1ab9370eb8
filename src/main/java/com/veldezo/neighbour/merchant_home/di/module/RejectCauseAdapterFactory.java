/*
 * Supplies the reject-cause list adapter, typed only as RecyclerView.Adapter, by reading a View2
 * and a cause list from two providers and passing them to RejectCauseModule.provideAdapter.
 * Nothing is cached: each get() reads both providers again and yields a new MerchantRejectAdapter.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public final class RejectCauseAdapterFactory implements Factory<RecyclerView.Adapter> {
    private final Provider<RejectCauseContract.View2> viewProvider;
    /**
     * The adapter is constructed with this provider's list, so a provider that returns a new list
     * each time gives every adapter its own items.
     */
    private final Provider<List<CloudSysCauseBean.DataBean>> causeListProvider;

    public RejectCauseAdapterFactory(Provider<RejectCauseContract.View2> viewProvider,
                                     Provider<List<CloudSysCauseBean.DataBean>> causeListProvider) {
        this.viewProvider = viewProvider;
        this.causeListProvider = causeListProvider;
    }

    @Override
    public RecyclerView.Adapter get() {
        return provideAdapterFromProviders(viewProvider, causeListProvider);
    }

    public static RecyclerView.Adapter provideAdapter(RejectCauseContract.View2 view, List<CloudSysCauseBean.DataBean> list) {

        // Throws a NullPointerException with this message on a null result;
        // RejectCauseModule.provideAdapter always returns a new adapter, so it does not trip.
        return Preconditions.checkNotNull(RejectCauseModule.provideAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The view is read before the cause list.
     */
    public static RecyclerView.Adapter provideAdapterFromProviders(Provider<RejectCauseContract.View2> viewProvider, Provider<List<CloudSysCauseBean.DataBean>> causeListProvider) {
        return provideAdapter(viewProvider.get(), causeListProvider.get());
    }

    public static RejectCauseAdapterFactory create(Provider<RejectCauseContract.View2> viewProvider, Provider<List<CloudSysCauseBean.DataBean>> causeListProvider) {
        return new RejectCauseAdapterFactory(viewProvider, causeListProvider);
    }

}
