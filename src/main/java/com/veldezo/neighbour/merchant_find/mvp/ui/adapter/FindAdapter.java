/*
 * Feeds a list to the framework's adapter base class. Every row is inflated from the find item
 * layout and bound through a FindHolder, so binding stays with the base class.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.merchant_find.R;
import com.veldezo.neighbour.merchant_find.mvp.ui.holder.FindHolder;

import java.util.List;

public class FindAdapter extends DefaultAdapter {


    List items;

    public FindAdapter(List items){
        super(items);
        this.items = items;
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return R.layout.merchant_item_find;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new FindHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }
}
