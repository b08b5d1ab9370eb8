/*
 * Shows submitted task commits for review, each a TaskExamineHolder in the public_item_task_common
 * layout and built with the adapter's Activity. After super binds a row, a click listener on the
 * holder's select box flips the checkBox flag of the commit at that position. Binds arrive through
 * the RecyclerView overload.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.TaskExamineHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public class TaskExamineAdapter extends DefaultAdapter {
   List data;
   Activity activity;
    /**
     * The activity is kept only to be passed to every holder getHolder creates.
     */
    public TaskExamineAdapter(Activity activity, List data) {
        super(data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.public_item_task_common;
    }

    @Override
    public BaseHolder<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> getHolder(View view, int i) {
        return new TaskExamineHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TaskExamineHolder examineHolder = (TaskExamineHolder) holder;
        // A new listener replaces the old one on each bind and keeps this bind's position.
        examineHolder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n.b("按钮点击"+ position);
                // The element at that position must be a CloudTaskCommitDTOSBean. The tap only
                // flips the bean's flag: false becomes true, true becomes false.
                TaskExamineBean.DataBean.CloudTaskCommitDTOSBean bean = (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) data.get(position);
                bean.setCheckBox(!bean.isCheckBox());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((BaseHolder) viewHolder, i);
    }
}
