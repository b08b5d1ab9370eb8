/*
 * A holder for rows with no data: binding does nothing, so the row shows its layout as inflated.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.holder;

import android.view.View;

import com.jess.arms.base.BaseHolder;

public class PlaceholderHolder extends BaseHolder {
    public PlaceholderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object data, int position) {

    }
}
