/*
 * Shows images whose list items are drawable resource ids, one per row inflated from
 * strategy_image_item_layout. ImageViewHolder finds the img view once, when it is built, and loads
 * each row's id into it with Glide.
 */
package com.veldezo.neighbour.user_home.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.user_home.R;

import java.util.List;

public class StrategyImageAdapter extends DefaultAdapter<Integer> {
    public StrategyImageAdapter(List<Integer> itemList) {
        super(itemList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.strategy_image_item_layout;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new ImageViewHolder(v);
    }



    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class ImageViewHolder extends BaseHolder<Integer> {
        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }

        @Override
        public void setData(Integer data, int position) {
            // Glide is bound to the application context, so these loads follow the application's
            // lifecycle rather than the activity's; the Integer is treated as a resource id.
            Glide.with(itemView.getContext().getApplicationContext()).load(data).into(imageView);
        }

    }

}
