/*
 * Shows the given list with the merchant_item_home_horizontal layout, binding each row with a
 * PlaceholderHolder. It adds no click handling.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.merchant_home.R;
import com.veldezo.neighbour.merchant_home.mvp.ui.holder.PlaceholderHolder;

import java.util.List;

public class MerchantHomeHorizontalAdapter extends DefaultAdapter {
    public MerchantHomeHorizontalAdapter(List infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.merchant_item_home_horizontal;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new PlaceholderHolder(view);
    }
}
