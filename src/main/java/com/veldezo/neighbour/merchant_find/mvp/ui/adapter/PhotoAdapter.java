/*
 * Binds a list of photo items to rows of the shared photo item layout. Each row is handled by a
 * PhotoHolder, which loads the image and reports taps on its delete icon.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.merchant_find.R;
import com.veldezo.neighbour.merchant_find.mvp.ui.holder.PhotoHolder;

import java.util.List;

public class PhotoAdapter extends DefaultAdapter {

    List items;

    public PhotoAdapter(List items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType.
        return R.layout.public_item_photo;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }
}
