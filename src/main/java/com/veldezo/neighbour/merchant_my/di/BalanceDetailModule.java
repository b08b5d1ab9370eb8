/*
 * Holds the static builders behind the balance screen's lists: a vertical LinearLayoutManager, an
 * invest-record list shown through BalanceDetailAdapter, and a withdrawal list shown through
 * DrawMoneyRecordAdapter. The factory classes in this package call these methods. Every call
 * creates new objects, and each list method returns a fresh empty ArrayList. An adapter and the
 * code that fills its list therefore share data only if both are given the same list instance.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.BalanceDetailAdapter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BalanceDetailModule {

    static RecyclerView.LayoutManager provideLayoutManager(MyBalanceContract.View2 view) {
        // The view's activity serves as the Context; the one-argument LinearLayoutManager
        // constructor lays items out vertically.
        return new LinearLayoutManager(view.getActivity());
    }

    static RecyclerView.Adapter provideRecordAdapter(MyBalanceContract.View2 view, List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> list) {
        // The adapter is built over the list it is given, so records added to that same list
        // instance are what it displays.
        BalanceDetailAdapter recordAdapter = new BalanceDetailAdapter(view.getActivity(), list);
        // A click only passes a label joined with the clicked position to n.b; the tapped record
        // itself is not used.
        recordAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>() {
            @Override
            public void onItemClick(View view, int viewType, BalanceDetail.DataBean.CloudInvestRecodeDOSBean data, int position) {

                n.b("点击 " + position);

            }
        });
        return recordAdapter;
    }

    static List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> provideRecordList() {
        // A new, empty, mutable list on each call, so no two callers share records through this
        // method.
        return new ArrayList<>();
    }


    static DrawMoneyRecordAdapter provideWithdrawalAdapter(MyBalanceContract.View2 view, List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> list) {
        // The adapter is built straight over the supplied withdrawal list.
        return new DrawMoneyRecordAdapter(list);
    }

    static List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> provideWithdrawalList() {
        return new ArrayList<>();
    }

}
