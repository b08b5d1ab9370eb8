/*
 * Static builders for the examine screen: a vertical LinearLayoutManager on the view's activity, a
 * TaskExamineAdapter built from that activity and the given list with a typed click listener, and
 * a fresh empty ArrayList to back it.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public abstract class TaskExamineModule {

    static RecyclerView.LayoutManager provideLayoutManager(CheckContract.View2 view) {
        return new LinearLayoutManager(view.getActivity());
    }


    static TaskExamineAdapter provideAdapter(CheckContract.View2 view, List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> taskList) {
        // Unlike the other adapters in these modules, this constructor takes the view's activity
        // as well as the list.
        TaskExamineAdapter taskExamineAdapter = new TaskExamineAdapter(view.getActivity(), taskList);
        taskExamineAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>() {

            // Here view is the clicked item view, which shadows the outer CheckContract.View2
            // argument.
            @Override
            public void onItemClick(View view, int viewType, TaskExamineBean.DataBean.CloudTaskCommitDTOSBean data, int position) {
                com.vondear.rxtool.n.b("点击 " + position);
            }
        });
        return taskExamineAdapter;
    }

    static List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> createTaskList() {
        return new ArrayList<>();
    }

}
