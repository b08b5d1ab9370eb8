/*
 * Holds the static builders for the system-message screen: a vertical LinearLayoutManager, a
 * SystemMsgAdapter over a given list, and a new empty message list. Each call creates new objects.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SystemMsgModule {

    static RecyclerView.LayoutManager provideLayoutManager(SystemSettingContract.View2 view) {
        // Uses the view's activity as the Context; the one-argument constructor gives vertical
        // orientation.
        return new LinearLayoutManager(view.getActivity());
    }

    static SystemMsgAdapter provideAdapter(SystemSettingContract.View2 view, List<SystemMsg.DataBean.SysMesDtosBean> list) {
        // The adapter wraps the given list directly, with no copy made here.
        return new SystemMsgAdapter(list);
    }

    static List<SystemMsg.DataBean.SysMesDtosBean> provideMessageList() {
        // A new, empty, mutable list on every call.
        return new ArrayList<>();
    }

}
