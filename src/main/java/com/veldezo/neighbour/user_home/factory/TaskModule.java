/*
 * Holds the builder methods the task factories call: a linear layout manager, a new empty task
 * list, and a task adapter whose item clicks navigate to the task details screen. The click
 * handler reads the tapped bean's task id and its classify id. It sends both as int extras through
 * ARouter, using the view's activity as the navigation context.
 */
package com.veldezo.neighbour.user_home.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public abstract class TaskModule {

    static RecyclerView.LayoutManager createLayoutManager(TaskContract.TaskView view) {
        return new LinearLayoutManager(view.getActivity());
    }

    static List<TaskBean.DataBean.CloudTaskDTOSBean> newTaskList() {
        return new ArrayList<>();
    }

    static TaskAdapter createTaskAdapter(TaskContract.TaskView taskView, List<TaskBean.DataBean.CloudTaskDTOSBean> taskDTOSBeanList) {

        TaskAdapter taskAdapter = new TaskAdapter(taskDTOSBeanList);
        taskAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The adapter's item data is cast to the task bean, so any other type in the
                // adapter's data throws ClassCastException here.
                handleItemClick(view, viewType, (TaskBean.DataBean.CloudTaskDTOSBean) data, position);
            }

            public void handleItemClick(View view, int viewType, TaskBean.DataBean.CloudTaskDTOSBean data, int position) {
                n.b("任务id  di  "+data.getTaskId());
                // The route path and the extra keys TASK_ID and TASK_CLASSIFY must match what the
                // details screen reads; the classify id is read from the bean's nested classify
                // object, which must be present.
                ARouter.getInstance().build("/user_home/TaskDetailsActivity")
                        .withInt("TASK_ID",data.getTaskId())
                        .withInt("TASK_CLASSIFY",data.getCloudTaskClassifyDO().getTaskClassifyId())
                        .navigation(taskView.getActivity());
            }
        });
        return taskAdapter;
    }

}
