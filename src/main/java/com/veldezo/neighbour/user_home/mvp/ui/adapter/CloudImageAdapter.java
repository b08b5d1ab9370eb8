/*
 * Binds a list of cloud image entries from task details to rows inflated from public_item_image,
 * each filled by a PublicImageViewHolder. Binding is done entirely by DefaultAdapter and the
 * holder; the onBindViewHolder override only defers to the superclass.
 */
package com.veldezo.neighbour.user_home.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.mvp.ui.holder.PublicImageViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public class CloudImageAdapter extends DefaultAdapter<TaskDetailsBean.DataBean.CloudImageDOSBean> {

    /**
     * Holds the same list reference that is passed to the superclass, so changes made through
     * either one are seen by both.
     */
    List items;
    public CloudImageAdapter(List<TaskDetailsBean.DataBean.CloudImageDOSBean> itemList) {
        super(itemList);
        this.items = itemList;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.public_item_image;
    }

    @Override
    public BaseHolder<TaskDetailsBean.DataBean.CloudImageDOSBean> getHolder(View v, int viewType) {
        return new PublicImageViewHolder(v);
    }



    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
