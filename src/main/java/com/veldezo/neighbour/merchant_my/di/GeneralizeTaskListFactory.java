/*
 * Supplies the task list that backs the generalize-task adapter, taken from
 * MyGeneralizeModule.createTaskList. A single stateless factory instance serves every caller, and
 * each get() calls the module again.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralizeTaskListFactory implements Factory<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> {
    /**
     * The only instance, created at class load; create() returns it on every call.
     */
    private static final GeneralizeTaskListFactory instance = new GeneralizeTaskListFactory();

    public static GeneralizeTaskListFactory create() {
        return instance;
    }

    public static java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> provideInstance() {
        return providesCloudTaskList();
    }

    public static java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> providesCloudTaskList() {
        // A null from the module becomes a NullPointerException with this message rather than a
        // null list.
        return Preconditions.checkNotNull(MyGeneralizeModule.createTaskList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public java.util.List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> get() {
        return provideInstance();
    }
}
