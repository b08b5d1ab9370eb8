/*
 * Supplies empty cause lists from RejectCauseModule through one shared instance that holds no
 * state; get(), proxyProvideCauseList and provideCauseList all end in the same null-checked module
 * call.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public final class RejectCauseListFactory implements Factory<List<CloudSysCauseBean.DataBean>> {
    private static final RejectCauseListFactory INSTANCE = new RejectCauseListFactory();

    @Override
    public List<CloudSysCauseBean.DataBean> get() {
        // A new empty list is returned per call, so callers never share one list through this
        // factory.
        return proxyProvideCauseList();
    }

    public static RejectCauseListFactory create() {
        return INSTANCE;
    }

    public static List<CloudSysCauseBean.DataBean> proxyProvideCauseList() {
        return provideCauseList();
    }

    public static List<CloudSysCauseBean.DataBean> provideCauseList() {
        return Preconditions.checkNotNull(
                RejectCauseModule.provideCauseList(), "Cannot return null from a non-@Nullable @Provides method");
    }


}
