/*
 * Builds the reject-cause screen's parts: a LinearLayoutManager on View2's activity, a
 * MerchantRejectAdapter over a cause list with a click listener, and an empty cause list.
 */
package com.veldezo.neighbour.merchant_home.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;

import java.util.ArrayList;
import java.util.List;

import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantRejectAdapter;

import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public abstract  class RejectCauseModule {


    static RecyclerView.Adapter provideAdapter(RejectCauseContract.View2 view, List<CloudSysCauseBean.DataBean> list) {
        MerchantRejectAdapter adapter = new MerchantRejectAdapter(list);
        // Clicks are not tied to the cause: only a text with the position is passed on, e.g.
        // position 0 gives "点击 0".
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<CloudSysCauseBean.DataBean>() {

            @Override
            public void onItemClick(View view, int viewType, CloudSysCauseBean.DataBean data, int position) {
                n.b("点击 " + position);
            }

        });
        return adapter;
    }

    static RecyclerView.LayoutManager provideLayoutManager(RejectCauseContract.View2 view) {
        return new LinearLayoutManager(view.getActivity());
    }


    static List<CloudSysCauseBean.DataBean> provideCauseList() {
        // A new ArrayList per call, so each adapter built from it gets its own mutable list.
        return new ArrayList<>();
    }
}
