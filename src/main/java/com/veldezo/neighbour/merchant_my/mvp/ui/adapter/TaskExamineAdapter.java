package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.TaskExamineHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public class TaskExamineAdapter extends e {
   List data;
   Activity activity;
    public TaskExamineAdapter(Activity activity, List data) {
        super(data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int a(int i) {
        return R.layout.public_item_task_common;
    }

    @Override
    public d<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> a(View view, int i) {
        return new TaskExamineHolder(activity, view);
    }

    /**
     * A new listener replaces the old one on every bind, so a recycled row acts on its current
     * position.
     */
    @Override
    public void a(d holder, int position) {
        super.a(holder, position);
        TaskExamineHolder examineHolder = (TaskExamineHolder) holder;
        examineHolder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n.b("按钮点击"+ position);
                // The element at the position must be a CloudTaskCommitDTOSBean, or the cast
                // throws. The flag is kept on the bean, so it survives row recycling.
                TaskExamineBean.DataBean.CloudTaskCommitDTOSBean bean = (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) data.get(position);
                bean.setCheckBox(!bean.isCheckBox());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Routes the RecyclerView bind through a(d, int) so the click listener is attached.
        a((d)viewHolder, i);
    }
}
