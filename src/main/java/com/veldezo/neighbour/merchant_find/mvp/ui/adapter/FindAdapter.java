package com.veldezo.neighbour.merchant_find.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;
import com.veldezo.neighbour.merchant_find.R;
import com.veldezo.neighbour.merchant_find.mvp.ui.holder.FindHolder;

import java.util.List;

/**
 * Adapter for the task classify list; each row uses merchant_item_find and is bound through
 * FindHolder.
 */
public class FindAdapter extends e {


    List items;

    public FindAdapter(List items){
        super(items);
        this.items = items;
    }

    @Override
    public int a(int viewType) {
        return R.layout.merchant_item_find;
    }

    @Override
    public d a(View view, int viewType) {
        // Must stay FindHolder, because the binding method casts every holder to that type.
        return new FindHolder(view);
    }

    @Override
    public void a(d viewHolder, int position) {
        super.a(viewHolder, position);
        FindHolder findHolder = (FindHolder) viewHolder;
    }
}
