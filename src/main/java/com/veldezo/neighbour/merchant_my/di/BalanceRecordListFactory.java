/*
 * Hands out the invest-record list for the balance screen. The factory holds no state, so one
 * shared instance serves every caller, yet each get() yields a new empty list from
 * BalanceDetailModule.provideRecordList.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceRecordListFactory implements Factory<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> {
    /**
     * Built once when the class loads; create() always returns this same object.
     */
    private static final BalanceRecordListFactory instance = new BalanceRecordListFactory();

    public static BalanceRecordListFactory create() {
        return instance;
    }

    public static java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> provideInstance() {
        return providesRecordList();
    }

    public static java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> providesRecordList() {
        // Turns a null from the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(BalanceDetailModule.provideRecordList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public java.util.List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> get() {
        return provideInstance();
    }
}
