/*
 * Shows the images of a submitted task commit as TaskImageHolder rows in the
 * public_item_task_common_horizontal layout. Binding is left entirely to DefaultAdapter, which is
 * typed over the commit's CloudImageDOSBean.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.TaskImageHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public class TaskImageAdapter extends DefaultAdapter<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean.CloudImageDOSBean> {
    List data;
    public TaskImageAdapter(List data) {
        super(data);
        this.data = data;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.public_item_task_common_horizontal;
    }

    @Override
    public BaseHolder getHolder(View view, int i) {
        return new TaskImageHolder(view);
    }
}
