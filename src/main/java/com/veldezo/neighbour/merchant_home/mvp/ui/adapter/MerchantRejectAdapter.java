/*
 * Lists reject reasons from CloudSysCauseBean.DataBean items in RejectReasonHolder rows and keeps
 * at most one of them checked. Tapping a row's check box first clears every item, then sets the
 * tapped one.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_home.R;
import com.veldezo.neighbour.merchant_home.mvp.ui.holder.RejectReasonHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public class MerchantRejectAdapter extends DefaultAdapter {
    List data;

    public MerchantRejectAdapter(List data) {
        super(data);
        this.data = data;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.merchant_item_reject;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new RejectReasonHolder(view);
    }

    //取消所有item的选中状态，每次只能有一个item选中
    public void uncheckAll() {
        // Every item must be a CloudSysCauseBean.DataBean, or the cast throws. An empty list only
        // triggers the refresh.
        for (int i = 0; i < data.size(); i++) {
            ((CloudSysCauseBean.DataBean) data.get(i)).setCheckBox(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RejectReasonHolder rejectReasonHolder = (RejectReasonHolder) holder;
        // Set again on every bind, so the listener always uses the row's current position.
        rejectReasonHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                n.b("按钮点击" + position);
                // uncheckAll also clears the tapped item, so the toggle below always leaves it
                // checked. Tapping a reason that is already checked keeps it checked.
                uncheckAll();
                CloudSysCauseBean.DataBean id = (CloudSysCauseBean.DataBean) data.get(position);
                id.setCheckBox(!id.isCheckBox());
            }
        });


    }


}
