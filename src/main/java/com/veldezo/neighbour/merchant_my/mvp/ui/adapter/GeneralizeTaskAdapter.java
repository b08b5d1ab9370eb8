package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.GeneralizeTaskHolder;

import java.util.List;

public class GeneralizeTaskAdapter extends e {
    List data;
    public GeneralizeTaskAdapter(List data){
        super(data);
        this.data = data;
    }

    @Override
    public int a(int i) {
        return R.layout.generalize_task_item;
    }

    @Override
    public d<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> a(View view, int i) {
        return new GeneralizeTaskHolder(view);
    }

    /**
     * Binding is done entirely by super. The cast holds because a(View, int) only creates
     * GeneralizeTaskHolder.
     */
    @Override
    public void a(d holder, int i) {
        super.a(holder, i);
        GeneralizeTaskHolder generalizeHolder = (GeneralizeTaskHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Sends the RecyclerView bind through a(d, int) so super's binding runs.
        a( (d)viewHolder,i);
    }
}
