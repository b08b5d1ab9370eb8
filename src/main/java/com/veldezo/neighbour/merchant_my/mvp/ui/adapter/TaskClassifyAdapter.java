/*
 * Shows task category tabs, each row a TaskClassifyHolder in the activity_check_task_tab_item
 * layout. cancelAllChecks clears the checked flag on every category and redraws the whole list.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.TaskClassifyHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class TaskClassifyAdapter extends DefaultAdapter<TaskClassify.DataBean> {
    List data;
    public TaskClassifyAdapter(List data) {
        super(data);
        this.data = data;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.activity_check_task_tab_item;
    }

    @Override
    public BaseHolder getHolder(View view, int i) {
       return new TaskClassifyHolder(view);
    }
    /**
     * Every element must be a TaskClassify.DataBean or the cast throws. An empty list skips the
     * loop and only notifies. notifyDataSetChanged is needed so the rows redraw from the cleared
     * flags.
     */
    public void cancelAllChecks(){
        n.b("全部取消");
        for (int i = 0; i < data.size(); i++) {
            TaskClassify.DataBean item = (TaskClassify.DataBean) data.get(i);
            item.setCheckBox(false);
        }
        notifyDataSetChanged();
    }
}
