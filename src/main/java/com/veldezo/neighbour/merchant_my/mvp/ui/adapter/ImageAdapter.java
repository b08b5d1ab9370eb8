/*
 * Shows a list of task images, one ImageView per row. Each ImageViewHolder looks up the app
 * component from its view's context when it is created and keeps that component's image loader.
 * setData loads the row's image URL into the view; onRelease clears the load for that view. Binds
 * route from the RecyclerView overload through the BaseHolder overload to DefaultAdapter.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class ImageAdapter extends DefaultAdapter {
    public ImageAdapter(List list) {
        super(list);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.public_item_image;
    }

    @Override
    public BaseHolder getHolder(View view, int i) {
        return new ImageViewHolder(view);
    }
    public class ImageViewHolder extends BaseHolder<TaskDetailsBean.DataBean.CloudImageDOSBean> {
        ImageView imageView;
        /**
         * Resolved once per holder in the constructor, so every bind and release of this row uses
         * the same component.
         */
        private com.jess.arms.di.component.AppComponent appComponent;
        private ImageLoader imageLoader;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            // Depends on the item view's context being able to yield the app component; the lookup
            // runs when the holder is created.
            this.appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
            this.imageLoader = appComponent.imageLoader();
        }

        @Override
        protected void onRelease() {
            super.onRelease();

            // Clears the image load for this row's ImageView through the application from the app
            // component, so a released holder stops tying that view to a request.
            imageLoader.clear(appComponent.application(), ImageConfig.builder()
                    .setTargets(new ImageView[]{imageView})
                    .build());
        }

        @Override
        public void setData(TaskDetailsBean.DataBean.CloudImageDOSBean data, int position) {
            n.b("===========" + data.getImage() + "图===========");
            // Only one leading space is removed: " a.png" becomes "a.png", but "  a.png" keeps one
            // space. getImage() returning null throws at the startsWith check.
            String url = data.getImage();
            // 去掉地址开头多余的空格
            if (data.getImage().startsWith(" ")){
                 url = data.getImage().substring(1);
            }
            // Loads with the item view's context into this row's ImageView, replacing whatever the
            // recycled view showed before.
            imageLoader.loadImage(itemView.getContext(),ImageConfig.builder()
             .url( url)
             .imageView(imageView)
             .build()
            );
        }
    }
    /**
     * Super's binding supplies the row's image to setData; the cast that follows adds nothing.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        ImageAdapter.ImageViewHolder imageHolder = (ImageAdapter.ImageViewHolder) holder;
    }

    /**
     * Sends the RecyclerView bind to the BaseHolder overload so the image load runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder( (BaseHolder) viewHolder,i);
    }
}
