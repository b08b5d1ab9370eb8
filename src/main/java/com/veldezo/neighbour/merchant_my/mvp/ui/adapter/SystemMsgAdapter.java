/*
 * Lists system messages with a date, title and content, and opens a detail screen when a row is
 * tapped. Each holder reads its fields from the message bean's nested CloudSysMessageDO. The tap
 * routes to /merchant_my/SystemMsgDetailActivity, carrying the whole bean as the SYSTEM_MSG_OBJ
 * extra.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;

import java.text.SimpleDateFormat;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

public class SystemMsgAdapter extends DefaultAdapter {
    public SystemMsgAdapter(List list) {
        super(list);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.system_msg_item;
    }

    @Override
    public BaseHolder getHolder(View view, int i) {
        return new SystemMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int i) {
        super.onBindViewHolder(holder, i);
    }

    public class SystemMsgViewHolder extends BaseHolder<SystemMsg.DataBean.SysMesDtosBean> {
        TextView dataView;
        TextView titleView;
        TextView contentView;
        public SystemMsgViewHolder(View itemView) {
            super(itemView);
            dataView = itemView.findViewById(R.id.systemMsgData);
            titleView = itemView.findViewById(R.id.systemMsgTitle);
            contentView = itemView.findViewById(R.id.systemMsgContent);
        }
        /**
         * Navigates with the row's bean under the key SYSTEM_MSG_OBJ, so the detail screen gets
         * the same object the row was bound with.
         */
        private void openDetail(SystemMsg.DataBean.SysMesDtosBean data, View view) {
            RouterUtils.navigationWithExtra(itemView.getContext(),
                    "/merchant_my/SystemMsgDetailActivity",
                    "SYSTEM_MSG_OBJ",data);
        }

        @Override
        public void setData(SystemMsg.DataBean.SysMesDtosBean data, int i) {
            // Dates show to the minute in yyyy-MM-dd HH:mm form.
            SimpleDateFormat simpleDateFormat  =  new SimpleDateFormat( "yyyy-MM-dd HH:mm");
            n.b(t.a(System.currentTimeMillis(),simpleDateFormat));
            // Every text comes from getCloudSysMessageDO(), so a bean whose nested object is null
            // throws here.
            dataView.setText(t.a(data.getCloudSysMessageDO().getCreateTime(),simpleDateFormat));
            titleView.setText(data.getCloudSysMessageDO().getTitle());
            contentView.setText(data.getCloudSysMessageDO().getDetail());
            // The listener is replaced on each bind, so a recycled row opens the message it
            // currently shows.
            itemView.setOnClickListener(view -> openDetail(data,view));
        }


    }


}
