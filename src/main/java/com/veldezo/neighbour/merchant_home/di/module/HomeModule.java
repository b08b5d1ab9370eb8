/*
 * Holds the static builders behind the home factories: a vertical LinearLayoutManager on the
 * view's activity, an adapter over a task list with a click listener, and an empty task list.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;

import java.util.ArrayList;
import java.util.List;

import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public abstract class HomeModule {

    static RecyclerView.LayoutManager provideLayoutManager(MerchantHomeContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    static MerchantHomeAdapter provideAdapter(MerchantHomeContract.View view, List<TaskBean.DataBean.CloudTaskDTOSBean> list) {

        MerchantHomeAdapter adapter = new MerchantHomeAdapter(list);
        // The listener ignores the clicked view, type and item and only passes on a text built
        // from the position, e.g. position 3 gives "点击 3".
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<TaskBean.DataBean.CloudTaskDTOSBean>() {
            @Override
            public void onItemClick(View view, int viewType, TaskBean.DataBean.CloudTaskDTOSBean data, int position) {
                n.b("点击 " + position);
            }
        });
        return adapter;
    }


    static List<TaskBean.DataBean.CloudTaskDTOSBean> provideTaskList() {
        // Each call returns a separate mutable empty list, so adapters built from two calls do not
        // share items.
        return new ArrayList<>();
    }

}
