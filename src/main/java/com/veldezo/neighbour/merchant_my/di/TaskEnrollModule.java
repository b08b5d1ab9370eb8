/*
 * Static builders for the enrolment screen: a vertical LinearLayoutManager on the view's activity,
 * a TaskEnrollAdapter over the given list with an item click listener, and a fresh empty
 * ArrayList. The matching factories call these methods and null-check the results.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

public abstract class TaskEnrollModule {

    static RecyclerView.LayoutManager provideLayoutManager(CheckApplyContract.CheckApplyView view) {
        return new LinearLayoutManager(view.getActivity());
    }


    static TaskEnrollAdapter provideAdapter(CheckApplyContract.CheckApplyView view, List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> taskList) {
        TaskEnrollAdapter adapter = new TaskEnrollAdapter(taskList);
        // The listener is typed to CloudTaskEnrollDTOSBean, so data arrives as the tapped item
        // without a cast, unlike the raw listener in TaskDetailsModule.
        adapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>() {

            @Override
            public void onItemClick(View view, int viewType, TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean data, int position) {
                com.vondear.rxtool.n.b("点击 " + position);
            }
        });
        return adapter;
    }

    static List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> createTaskList() {
        return new ArrayList<>();
    }

}
