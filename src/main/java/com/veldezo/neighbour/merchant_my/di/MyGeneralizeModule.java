/*
 * Holds the static builders that the MyGeneralize factories call. They produce a vertical
 * LinearLayoutManager bound to the view's activity, a GeneralizeTaskAdapter over a list of task
 * items, and a fresh empty ArrayList.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyGeneralizeModule {

    static RecyclerView.LayoutManager provideLayoutManager(MyGeneralizeContract.View2 view) {
        return new LinearLayoutManager(view.getActivity());
    }


    /**
     * The given list goes straight to the GeneralizeTaskAdapter constructor, and no listener is
     * attached here.
     */
    static GeneralizeTaskAdapter provideAdapter(MyGeneralizeContract.View2 view, List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> taskList) {
        return new GeneralizeTaskAdapter(taskList);
    }

    static List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> createTaskList() {
        return new ArrayList<>();
    }

}
