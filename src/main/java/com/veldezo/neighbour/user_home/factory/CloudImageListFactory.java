package com.veldezo.neighbour.user_home.factory;

import java.util.List;

import a.a.b_2;
import a.a.e;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public final class CloudImageListFactory implements b_2<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> {
    /**
     * Holds no state, so one shared instance serves every request.
     */
    private static final CloudImageListFactory INSTANCE = new CloudImageListFactory();

    @Override
    public List<TaskDetailsBean.DataBean.CloudImageDOSBean> a() {
        return provideCloudImages();
    }

    public static CloudImageListFactory getInstance() {
        return INSTANCE;
    }

    public static List<TaskDetailsBean.DataBean.CloudImageDOSBean> provideCloudImages() {
        return requireCloudImages();
    }

    /**
     * Every call yields a new empty list, so two calls never share data.
     */
    public static List<TaskDetailsBean.DataBean.CloudImageDOSBean> requireCloudImages() {
        return e.a(CloudImageModule.newCloudImageList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
