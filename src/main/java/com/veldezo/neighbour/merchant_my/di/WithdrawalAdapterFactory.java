/*
 * Supplies the DrawMoneyRecordAdapter for the balance screen's withdrawal records. It resolves a
 * MyBalanceContract.View2 and a list of CloudWithdrawalDOSBean records and passes both to
 * BalanceDetailModule.provideWithdrawalAdapter, which builds the adapter over that list. get()
 * hands the providers to proxyProvidesWithdrawalAdapter, which resolves them and calls
 * providesWithdrawalAdapter, where the result is null-checked. Each get() produces a new adapter.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalAdapterFactory implements Factory<DrawMoneyRecordAdapter> {
    /**
     * Resolved once per get() and passed as the module's first argument.
     */
    private final Provider<MyBalanceContract.View2> viewProvider;
    /**
     * The list resolved here is handed to the DrawMoneyRecordAdapter constructor as its backing
     * data.
     */
    private final Provider<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> listProvider;

    public WithdrawalAdapterFactory(Provider<MyBalanceContract.View2> viewProvider, Provider<java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> listProvider) {
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    @Override
    public DrawMoneyRecordAdapter get() {
        return proxyProvidesWithdrawalAdapter(viewProvider, listProvider);
    }

    public static WithdrawalAdapterFactory create(Provider<MyBalanceContract.View2> viewProvider, Provider<java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> listProvider) {
        return new WithdrawalAdapterFactory(viewProvider, listProvider);
    }

    public static DrawMoneyRecordAdapter providesWithdrawalAdapter(MyBalanceContract.View2 view, java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> list) {
        // Dagger's checkNotNull turns a null module result into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(BalanceDetailModule.provideWithdrawalAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DrawMoneyRecordAdapter proxyProvidesWithdrawalAdapter(Provider<MyBalanceContract.View2> viewProvider, Provider<java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> listProvider) {
        // Java's left-to-right argument evaluation resolves the view before the withdrawal list.
        return providesWithdrawalAdapter(viewProvider.get(), listProvider.get());
    }
}
