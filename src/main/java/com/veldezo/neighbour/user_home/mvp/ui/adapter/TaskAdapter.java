package com.veldezo.neighbour.user_home.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.mvp.ui.holder.TaskViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public class TaskAdapter extends e<TaskBean.DataBean.CloudTaskDTOSBean> {

    List items;
    /**
     * items keeps the same list reference handed to the superclass.
     */
    public TaskAdapter(List<TaskBean.DataBean.CloudTaskDTOSBean> itemList) {
        super(itemList);
        this.items = itemList;
    }

    @Override
    public int a(int viewType) {
        return R.layout.user_item_home;
    }

    @Override
    public d<TaskBean.DataBean.CloudTaskDTOSBean> a(View v, int viewType) {
        return new TaskViewHolder(v);
    }



    @Override
    public void a(d holder, int position) {
        super.a(holder, position);
        TaskViewHolder h = (TaskViewHolder) holder;
    }

    /**
     * Every bind is routed through a(d, int). The holder must be a d, which the TaskViewHolder
     * instances created above are.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((d) holder, position);
    }
}
