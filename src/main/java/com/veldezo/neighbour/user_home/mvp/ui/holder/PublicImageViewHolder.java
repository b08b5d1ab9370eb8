/*
 * Binds one task picture: the holder takes the image loader from the app component once and, on
 * each setData, loads the entry's image URL into the row view itself.
 */
package com.veldezo.neighbour.user_home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

/**
 * One of the task's pictures; the row view itself is the ImageView the viewer opens from.
 */
public class PublicImageViewHolder extends BaseHolder<TaskDetailsBean.DataBean.CloudImageDOSBean> {
    private final ImageLoader imageLoader;

    public PublicImageViewHolder(View itemView) {
        super(itemView);
        // Fetched once per holder and reused on every bind.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();
    }

    @Override
    public void setData(TaskDetailsBean.DataBean.CloudImageDOSBean data, int position) {
        // The cast requires the row's root view to be an ImageView; any other layout throws
        // ClassCastException on the first bind.
        imageLoader.loadImage(itemView.getContext(), ImageConfig.builder()
                .url(data.getImage())
                .imageView((ImageView) itemView)
                .build());
    }
}
