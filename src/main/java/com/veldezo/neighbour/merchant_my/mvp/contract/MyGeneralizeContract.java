/*
 * Contract for the user's own promoted tasks: the model lists them page by page by user and
 * status, loads one task's details, fails a task and submits revisions. The view gets refresh,
 * load-more, empty, error and removal callbacks.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public interface MyGeneralizeContract {
    interface View2 extends IView {
        Activity getActivity();

        void showTaskDetails(TaskDetailsBean.DataBean task);

        void showUser(User user);

        void onRefreshStart();

        void onRefreshEnd();

        void onLoadMoreStart();

        void onLoadMoreEnd();

        void showEmptyView();

        void hideEmptyView();

        void showErrorView();

        void showNoMoreData();

        void onTaskRemoved();

        void onTaskSubmitted();

    }

    interface Model extends IModel {
        /**
         * MyGeneralizeModel implements this with the failTask endpoint.
         */
        Observable<MyResponse> failTask(int taskId);

        Observable<TaskDetailsBean> getTaskDetails(int taskId, int source);

        Observable<MyGeneralizeTask> getGeneralizeTask(int page, int userId, int status);

        Observable<User> getUser(String userId);

        /**
         * MyGeneralizeModel sends this map to reviseTask as is, so the caller builds every field.
         */
        Observable<MyResponse> submitGeneralize(HashMap<String, String> map);
    }
}
