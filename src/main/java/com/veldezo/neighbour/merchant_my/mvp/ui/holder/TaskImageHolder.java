/*
 * Binds one commit image into a row of the image strip: setData loads the image URL into the row's
 * ImageView with a rounded-corner transformation of 10, and onRelease clears the loader's work on
 * that same view.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.merchant_my.R;

import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.utils.RoundedCornersTransformation;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class TaskImageHolder extends BaseHolder<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean.CloudImageDOSBean> {

    ImageView imageView;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public TaskImageHolder(View itemView) {
        super(itemView);
        // The image loader comes from the app component reached through the item view's context,
        // fetched once per holder and reused on each bind.
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        this.imageLoader = appComponent.imageLoader();
        imageView = itemView.findViewById(R.id.imageView);

    }

    @Override
    protected void onRelease() {
        this.imageLoader.clear(appComponent.application(), ImageConfig.builder()
                .setTargets(imageView)
                .build());
    }

    @Override
    public void setData(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean.CloudImageDOSBean data, int position) {
        // The URL comes straight from getImage with no check here, so how a null or empty value is
        // handled is left to the image loader.
        imageLoader.loadImage(itemView.getContext(), ImageConfig.builder()
                .transformation(new RoundedCornersTransformation(itemView.getContext(), 10))
                .url(data.getImage())
                .imageView(imageView)
                .build());
    }
}
