package com.veldezo.neighbour.merchant_find.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.veldezo.neighbour.merchant_find.R;
import com.veldezo.neighbour.merchant_find.mvp.ui.holder.PhotoHolder;

import java.util.List;

/**
 * Adapter for photo rows; each row uses public_item_photo and is bound through PhotoHolder.
 */
public class PhotoAdapter extends e {

    List items;

    public PhotoAdapter(List items) {
        super(items);
        this.items = items;
    }

    @Override
    public int a(int viewType) {
        return R.layout.public_item_photo;
    }

    @Override
    public d a(View view, int viewType) {
        // Must stay PhotoHolder, because the binding method casts every holder to that type.
        return new PhotoHolder(view);
    }

    @Override
    public void a(d viewHolder, int position) {
        super.a(viewHolder, position);
        PhotoHolder photoHolder = (PhotoHolder) viewHolder;
    }
}
