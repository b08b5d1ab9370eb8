/*
 * Holds the builder methods the factories in this package call: an empty image list, a horizontal
 * linear layout manager, and an image adapter. The adapter's item clicks hand the tapped ImageView
 * and URIs for every image in the list to an object built from a_2 with the loader, indicator and
 * loading-view factories. That object and the URI list are created once per adapter and shared by
 * all its clicks.
 */
package com.veldezo.neighbour.user_home.factory;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.CloudImageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.IndicatorFactory;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.LoadingViewFactory;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.WatcherImageLoader;

public abstract class CloudImageModule {

    static List<TaskDetailsBean.DataBean.CloudImageDOSBean> newCloudImageList() {
        return new ArrayList<>();
    }

    static RecyclerView.LayoutManager createImageLayoutManager(TaskDetailsContract.TaskDetailsView view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getActivity());
        // Horizontal orientation lays the images out in one scrolling row, with the view's
        // activity as context.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    static RecyclerView.Adapter createImageAdapter(TaskDetailsContract.TaskDetailsView view, List<TaskDetailsBean.DataBean.CloudImageDOSBean> list) {

        // Built once here, not per click, so every click on this adapter reuses the same object;
        // the activity is cast to FragmentActivity, so an activity of another type makes this
        // throw ClassCastException.
        com.github.ielse.imagewatcher.a_2 imageWatcher = com.github.ielse.imagewatcher.a_2.a((FragmentActivity) view.getActivity(), new WatcherImageLoader())
                .a(new IndicatorFactory())
                .a(new LoadingViewFactory());
        // Starts empty and is captured by the listener below, so it outlives single clicks and is
        // shared by every click on this adapter.
        List<Uri> uris = new ArrayList<>();
        CloudImageAdapter cloudImageAdapter = new CloudImageAdapter(list);
        cloudImageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                handleItemClick(view, viewType, (TaskDetailsBean.DataBean.CloudImageDOSBean) data, position);
            }

            public void handleItemClick(View view, int viewType, TaskDetailsBean.DataBean.CloudImageDOSBean data, int position) {
                n.b("点击 " + position);

                ImageView imageView = (ImageView) view;

                SparseArray<ImageView> imgList = new SparseArray<>();
                // Only the tapped position is filled; for example, a click on item 2 yields a
                // sparse array whose single key 2 maps to that view.
                imgList.put(position, imageView);

                // Build the image URI list once, when it is not yet in step with the data
                if (uris.size() != list.size()) {
                    for (TaskDetailsBean.DataBean.CloudImageDOSBean cloudImageDOSBean : list) {
                        // On the first click uris is empty, so after this loop index i in uris
                        // corresponds to item i in list; each bean's image string is parsed as-is.
                        uris.add(Uri.parse(cloudImageDOSBean.getImage()));
                        n.b("dataList" + uris.toString());
                    }
                }
                imageWatcher.a(imageView, imgList, uris);
            }
        });
        return cloudImageAdapter;
    }
}
