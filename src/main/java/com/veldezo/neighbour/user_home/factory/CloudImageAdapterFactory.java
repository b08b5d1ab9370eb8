/*
 * Supplies the cloud image RecyclerView adapter for the task details screen as a Dagger Factory.
 * get() pulls the details view and the image list from its two providers at call time and hands
 * them to CloudImageModule.createImageAdapter. A null result is rejected. The static create and
 * provideImageAdapter methods let callers do the same work without holding an instance.
 */
package com.veldezo.neighbour.user_home.factory;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public final class CloudImageAdapterFactory implements Factory<RecyclerView.Adapter> {

    private final Provider<TaskDetailsContract.TaskDetailsView> viewProvider;

    private final Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> listProvider;

    public CloudImageAdapterFactory(Provider<TaskDetailsContract.TaskDetailsView> viewProvider, Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> listProvider){
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    @Override
    public RecyclerView.Adapter get() {
        return provideImageAdapter(viewProvider, listProvider);
    }

    public static RecyclerView.Adapter provideImageAdapter(TaskDetailsContract.TaskDetailsView view, List<TaskDetailsBean.DataBean.CloudImageDOSBean> cloudImageDOSBeanList){
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null adapter.
        return Preconditions.checkNotNull(CloudImageModule.createImageAdapter(view, cloudImageDOSBeanList), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CloudImageAdapterFactory create(Provider<TaskDetailsContract.TaskDetailsView> viewProvider, Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> cloudImageDOSBeanListProvider){
        return new CloudImageAdapterFactory(viewProvider, cloudImageDOSBeanListProvider);
    }

    public static RecyclerView.Adapter provideImageAdapter(Provider<TaskDetailsContract.TaskDetailsView> viewProvider, Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> cloudImageDOSBeanListProvider){
        // Each call fetches fresh values from both providers and nothing is cached here, so
        // repeated get() calls build separate adapters unless the providers hand back the same
        // objects.
        return provideImageAdapter(viewProvider.get(), cloudImageDOSBeanListProvider.get());
    }
}
