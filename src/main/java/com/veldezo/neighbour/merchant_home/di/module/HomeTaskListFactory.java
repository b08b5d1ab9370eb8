/*
 * Supplies task lists from HomeModule.provideTaskList through one shared factory instance; get()
 * and proxyProvideTaskList both end in provideTaskList, which null-checks the module's result.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public final class HomeTaskListFactory implements Factory<List<TaskBean.DataBean.CloudTaskDTOSBean>> {
    /**
     * The factory holds no state, so create() can hand this single instance to every caller.
     */
    private static final HomeTaskListFactory INSTANCE = new HomeTaskListFactory();

    @Override
    public List<TaskBean.DataBean.CloudTaskDTOSBean> get() {
        // Each get() yields a new empty list rather than one cached list.
        return proxyProvideTaskList();
    }

    public static HomeTaskListFactory create() {
        return INSTANCE;
    }

    public static List<TaskBean.DataBean.CloudTaskDTOSBean> proxyProvideTaskList() {
        return provideTaskList();
    }

    public static List<TaskBean.DataBean.CloudTaskDTOSBean> provideTaskList() {
        return Preconditions.checkNotNull(
                HomeModule.provideTaskList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
