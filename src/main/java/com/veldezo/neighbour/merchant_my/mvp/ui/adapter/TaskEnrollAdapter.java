/*
 * Shows task enrolment entries, each a TaskEnrollHolder in the activity_check_apply_item layout.
 * After super binds a row, the adapter sets a click listener on the holder's select box that flips
 * the checkBox flag of the enrolment at that position in the shared list. Binds arrive through the
 * RecyclerView overload.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.TaskEnrollHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

public class TaskEnrollAdapter extends DefaultAdapter {
    List data;
    public TaskEnrollAdapter(List data) {
        super(data);
        this.data = data;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.activity_check_apply_item;
    }

    @Override
    public BaseHolder<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> getHolder(View view, int i) {
        return new TaskEnrollHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TaskEnrollHolder enrollHolder = (TaskEnrollHolder)holder;
        // A new listener replaces the old one on each bind. It keeps the position from this bind,
        // so it toggles the bean that was at that index when the row was bound.
        enrollHolder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n.b("按钮点击"+ position);
                // Reads the adapter's own list reference, the same list super binds from; the
                // element must be a CloudTaskEnrollDTOSBean. For a flag of false, a tap sets it to
                // true; a second tap sets it back.
                TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean bean = (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean) data.get(position);
                bean.setCheckBox(!bean.isCheckBox());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((BaseHolder) viewHolder, i);
    }
}
