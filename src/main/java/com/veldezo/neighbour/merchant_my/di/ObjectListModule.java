/*
 * Static builders used by the ObjectList factories. They produce a vertical LinearLayoutManager
 * bound to the view's activity, a UserTaskAdapter over a List<Object>, and a new empty ArrayList
 * to back it.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectListModule {

    /**
     * Uses the default vertical orientation, unlike TaskDetailsModule, which switches to
     * horizontal.
     */
    static RecyclerView.LayoutManager provideLayoutManager(TaskManageContract.View2 view) {
        return new LinearLayoutManager(view.getActivity());
    }


    static UserTaskAdapter provideAdapter(TaskManageContract.View2 view, List<Object> taskList) {
        return new UserTaskAdapter(taskList);
    }

    static List<Object> createObjectList() {
        return new ArrayList<>();
    }

}
