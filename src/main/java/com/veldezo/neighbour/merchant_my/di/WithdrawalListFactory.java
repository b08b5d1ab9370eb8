/*
 * Hands out the withdrawal-record list for the balance screen. The factory holds no state and is
 * shared as one instance, while each get() returns a new empty ArrayList from
 * BalanceDetailModule.provideWithdrawalList.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalListFactory implements Factory<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> {
    /**
     * The sole instance, built at class load and returned by every create() call.
     */
    private static final WithdrawalListFactory instance = new WithdrawalListFactory();

    public static WithdrawalListFactory create() {
        return instance;
    }

    public static java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> provideInstance() {
        return providesWithdrawalList();
    }

    public static java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> providesWithdrawalList() {
        // A null from the module is reported as a NullPointerException with this message rather
        // than returned.
        return Preconditions.checkNotNull(BalanceDetailModule.provideWithdrawalList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public java.util.List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> get() {
        return provideInstance();
    }
}
