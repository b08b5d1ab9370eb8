package com.veldezo.neighbour.user_home.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.mvp.ui.holder.PublicImageViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public class CloudImageAdapter extends e<TaskDetailsBean.DataBean.CloudImageDOSBean> {

    List items;
    /**
     * items keeps the same list reference handed to the superclass.
     */
    public CloudImageAdapter(List<TaskDetailsBean.DataBean.CloudImageDOSBean> itemList) {
        super(itemList);
        this.items = itemList;
    }

    @Override
    public int a(int viewType) {
        return R.layout.public_item_image;
    }

    @Override
    public d<TaskDetailsBean.DataBean.CloudImageDOSBean> a(View v, int viewType) {
        return new PublicImageViewHolder(v);
    }



    @Override
    public void a(d holder, int position) {
        super.a(holder, position);
    }

    /**
     * Every bind is routed through a(d, int). The holder must be a d, which the holders created by
     * a(View, int) are.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((d) holder, position);
    }
}
