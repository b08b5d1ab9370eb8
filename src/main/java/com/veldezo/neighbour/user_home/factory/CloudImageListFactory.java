/*
 * Hands out empty lists of cloud image beans as a Dagger Factory through one shared instance; each
 * get() goes through provideCloudImages and requireCloudImages to
 * CloudImageModule.newCloudImageList.
 */
package com.veldezo.neighbour.user_home.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public final class CloudImageListFactory implements Factory<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> {
    /**
     * The factory holds no state, so a single instance serves every caller, yet each get() still
     * returns a new ArrayList.
     */
    private static final CloudImageListFactory INSTANCE = new CloudImageListFactory();

    @Override
    public List<TaskDetailsBean.DataBean.CloudImageDOSBean> get() {
        return provideCloudImages();
    }

    public static CloudImageListFactory getInstance() {
        return INSTANCE;
    }

    public static List<TaskDetailsBean.DataBean.CloudImageDOSBean> provideCloudImages() {
        return requireCloudImages();
    }

    public static List<TaskDetailsBean.DataBean.CloudImageDOSBean> requireCloudImages() {
        return Preconditions.checkNotNull(CloudImageModule.newCloudImageList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
