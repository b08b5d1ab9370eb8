/*
 * Builds the task-details image strip: a horizontal layout manager, an ImageAdapter over
 * CloudImageDOSBean items, and the empty list behind it. provideAdapter also builds an
 * imagewatcher object from the view's activity and three ImageWatcherUtils helpers. The adapter's
 * click listener collects the tapped ImageView and one Uri per item, then passes both to that
 * object. The adapter and the listener read the same dataList, so a tap sees whatever the list
 * holds at that moment.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.IndicatorFactory;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.LoadingViewFactory;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.WatcherImageLoader;

public abstract class TaskDetailsModule {

    static RecyclerView.LayoutManager provideLayoutManager(MyGeneralizeContract.View2 view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getActivity());
        // Horizontal orientation lays the images side by side, where the other modules keep the
        // vertical default.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }


    static ImageAdapter provideAdapter(MyGeneralizeContract.View2 view, List<TaskDetailsBean.DataBean.CloudImageDOSBean> dataList) {

        // The cast needs view.getActivity() to be a FragmentActivity, or a ClassCastException is
        // thrown before the adapter exists. One instance is built per provideAdapter call and
        // shared by every tap on this adapter.
        com.github.ielse.imagewatcher.a_2 imageWatcher = com.github.ielse.imagewatcher.a_2.a((FragmentActivity) view.getActivity(), new WatcherImageLoader())
                .a(new IndicatorFactory())
                .a(new LoadingViewFactory());


        List<Uri> list = new ArrayList<>();
        ImageAdapter imageAdapter = new ImageAdapter(dataList);
        imageAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                com.vondear.rxtool.n.b("点击 " + position);
                SparseArray<ImageView> imgList = new SparseArray<>();
                // The cast assumes each clicked item view is itself an ImageView.
                ImageView currentImage = (ImageView) view;
                // Only the tapped position is put in the SparseArray, and other positions have no
                // entry.
                imgList.put(position, currentImage);

                // Rebuild the preview Uri list from the current adapter data on every tap
                list.clear();
                if (list.size() != dataList.size()) {
                    // For example, with 3 images, each tap clears the list and adds 3 Uris.
                    // An empty data list skips the loop.
                    for (TaskDetailsBean.DataBean.CloudImageDOSBean dataBean : dataList) {
                        // Uris are added in dataList order, one per item, so afterwards the list
                        // length equals dataList.size().
                        list.add(Uri.parse(dataBean.getImage()));
                        com.vondear.rxtool.n.b("dataList" + list.toString());
                    }
                }
                imageWatcher.a(currentImage, imgList, list);
            }
        });
        return imageAdapter;
    }

    static List<TaskDetailsBean.DataBean.CloudImageDOSBean> createImageList() {
        return new ArrayList<>();
    }

}
