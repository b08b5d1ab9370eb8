/*
 * Binds task list items to rows inflated from user_item_home, each filled by a TaskViewHolder.
 * LatestTaskActivity uses it for its task list, changes items in place and calls notifyItemChanged
 * for the changed row.
 */
package com.veldezo.neighbour.user_home.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.mvp.ui.holder.TaskViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public class TaskAdapter extends DefaultAdapter<TaskBean.DataBean.CloudTaskDTOSBean> {

    /**
     * Holds the same list reference that is passed to the superclass, so an item changed in place
     * is the one shown when its row is rebound.
     */
    List items;
    public TaskAdapter(List<TaskBean.DataBean.CloudTaskDTOSBean> itemList) {
        super(itemList);
        this.items = itemList;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.user_item_home;
    }

    @Override
    public BaseHolder<TaskBean.DataBean.CloudTaskDTOSBean> getHolder(View v, int viewType) {
        return new TaskViewHolder(v);
    }



    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
