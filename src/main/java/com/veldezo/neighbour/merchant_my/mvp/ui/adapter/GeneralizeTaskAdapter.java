/*
 * Shows promotion task rows in the generalize_task_item layout. Each row is a GeneralizeTaskHolder
 * typed over CloudTaskDTOSBean. Binding goes from the RecyclerView overload to the BaseHolder
 * overload and then to DefaultAdapter.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.GeneralizeTaskHolder;

import java.util.List;

public class GeneralizeTaskAdapter extends DefaultAdapter {
    /**
     * Raw list kept alongside the copy in super; both refer to the same object.
     */
    List data;
    public GeneralizeTaskAdapter(List data){
        super(data);
        this.data = data;
    }

    @Override
    public int getLayoutId(int i) {
        // A single layout for every position, so the view type is ignored.
        return R.layout.generalize_task_item;
    }

    @Override
    public BaseHolder<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> getHolder(View view, int i) {
        return new GeneralizeTaskHolder(view);
    }

    /**
     * Binding is done entirely by super. The cast holds because getHolder only creates
     * GeneralizeTaskHolder.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int i) {
        super.onBindViewHolder(holder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Sends the RecyclerView bind through onBindViewHolder(BaseHolder, int) so super's binding runs.
        onBindViewHolder( (BaseHolder)viewHolder,i);
    }
}
