package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.TaskEnrollHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

public class TaskEnrollAdapter extends e {
    List data;
    public TaskEnrollAdapter(List data) {
        super(data);
        this.data = data;
    }

    @Override
    public int a(int i) {
        return R.layout.activity_check_apply_item;
    }

    @Override
    public d<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> a(View view, int i) {
        return new TaskEnrollHolder(view);
    }

    /**
     * The listener is reassigned on every bind, so a recycled row toggles the item it now shows.
     */
    @Override
    public void a(d holder, int position) {
        super.a(holder, position);
        TaskEnrollHolder enrollHolder = (TaskEnrollHolder)holder;
        enrollHolder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n.b("按钮点击"+ position);
                // The element must be a CloudTaskEnrollDTOSBean, or the cast throws. The check
                // flag lives on the bean, not in the view.
                TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean bean = (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean) data.get(position);
                bean.setCheckBox(!bean.isCheckBox());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        a((d)viewHolder, i);
    }
}
