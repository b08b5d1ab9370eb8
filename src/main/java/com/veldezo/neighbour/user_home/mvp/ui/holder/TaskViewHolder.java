/*
 * Binds one task row. The constructor finds the five views once and registers the holder as the
 * click listener of the logo and the two buttons. setData then fills in the title and the reward,
 * shows the buttons only for category type 1, picks the try label from isDraw, and loads the logo
 * when there is one.
 */
package com.veldezo.neighbour.user_home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.user_home.R;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

/**
 * One task row: the task's logo, title and reward; tasks of type 1 also get the chat and try
 * buttons. Taps on the logo and the buttons reach the adapter's listener with the tapped view.
 */
public class TaskViewHolder extends BaseHolder<TaskBean.DataBean.CloudTaskDTOSBean> {
    private final ImageLoader imageLoader;
    ImageView logoView;
    TextView titleView;
    TextView moneyView;
    TextView chatView;
    TextView tryView;

    public TaskViewHolder(View itemView) {
        super(itemView);
        // Fetched once per holder and reused on every bind.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();
        logoView = itemView.findViewById(R.id.iv_app_logo);
        titleView = itemView.findViewById(R.id.user_tv_title);
        moneyView = itemView.findViewById(R.id.user_tv_money);
        chatView = itemView.findViewById(R.id.user_tv_chat);
        tryView = itemView.findViewById(R.id.user_tv_try);
        // The holder itself is the listener, so registering once here covers every later bind.
        logoView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        tryView.setOnClickListener(this);
    }

    @Override
    public void setData(TaskBean.DataBean.CloudTaskDTOSBean data, int position) {
        titleView.setText(data.getTitle());
        // The reward is the text of String.valueOf of the price, placed after a plus sign and
        // before 元.
        moneyView.setText(String.format("+%s元", String.valueOf(data.getDiscountUnitPrice())));
        // Worked out again on every bind because holders are reused; both buttons always share one
        // visibility.
        int buttons = data.getCloudTaskClassifyDO().getType() == 1 ? View.VISIBLE : View.GONE;
        chatView.setVisibility(buttons);
        tryView.setVisibility(buttons);
        // One of two fixed labels, chosen by isDraw on each bind.
        tryView.setText(data.isDraw() ? "已报名" : "试试");
        // Loads only when the logo URL is non-empty; otherwise logoView is not touched.
        if (!TextUtils.isEmpty(data.getLogo())) {
            imageLoader.loadImage(itemView.getContext(), ImageConfig.builder()
                    .url(data.getLogo())
                    .imageView(logoView)
                    .build());
        }
    }
}
