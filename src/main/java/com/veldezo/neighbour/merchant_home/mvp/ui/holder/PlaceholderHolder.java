package com.veldezo.neighbour.merchant_home.mvp.ui.holder;

import android.view.View;

import com.jess.arms.base.d;

/**
 * Holder with no views to fill, so binding does nothing whatever the data.
 */
public class PlaceholderHolder extends d {
    public PlaceholderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void a(Object data, int position) {

    }
}
