/*
 * Lists tasks in MerchantHomeHolder rows, and each row's check box flips the checked flag of the
 * matching TaskBean.DataBean.CloudTaskDTOSBean. The adapter keeps its own reference to the list it
 * gives the base adapter, so both read the same items.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_home.R;
import com.veldezo.neighbour.merchant_home.mvp.ui.holder.MerchantHomeHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public class MerchantHomeAdapter extends DefaultAdapter {
    List data;

    public MerchantHomeAdapter(List data) {
        super(data);
        this.data = data;
        n.b("MerchantHomeAdapter 刷新222" + this.data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.merchant_item_home;
    }

    @Override
    public BaseHolder<TaskBean.DataBean.CloudTaskDTOSBean> getHolder(View view, int viewType) {
        return new MerchantHomeHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        n.b("MerchantHomeAdapter 刷新" + data);
        MerchantHomeHolder merchantHomeHolder = (MerchantHomeHolder) holder;
        // A new listener is set on every bind and replaces the one left from the row's earlier
        // position.
        merchantHomeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n.b("按钮点击" + position);
                // Reads the item at the position captured when the row was bound. Every item must
                // be a CloudTaskDTOSBean, or the cast throws.
                TaskBean.DataBean.CloudTaskDTOSBean id = (TaskBean.DataBean.CloudTaskDTOSBean) data.get(position);
                id.setCheckBox(!id.isCheckBox());
            }
        });
    }
}
