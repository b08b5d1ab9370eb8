/*
 * Task management contract: the model lists enrolled, examined and drawn tasks and enrolls in or
 * cancels tasks, each call taking a string map of fields. The view reacts to enroll results and to
 * list refresh, load-more and empty states.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskDrowBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

import retrofit2.http.QueryMap;

public interface TaskManageContract {
    interface View2 extends IView {
        Activity getActivity();

        /**
         * The task is taken: its details open with its template and publisher.
         */
        void showTaskSubmitResult(int taskId, int templateId, String nUsername, String nName, String nLogo);

        /**
         * Another task is still running: the user confirms taking this one as well.
         */
        void showTaskEnrollResult(int taskId, int position, int templateId, String nUsername, String nName, String nLogo);



        void onRefreshStart();

        void onRefreshEnd();

        void onLoadMoreStart();

        void onLoadMoreEnd();

        void showEmptyView();
    }

    interface Model extends IModel {
        /**
         * enrollTaskBool and enrollTask take the same kind of map; unlike the listing and cancel
         * calls, their parameters carry no QueryMap annotation here.
         */
        Observable<MyResponse> enrollTaskBool(Map<String, String> map);
        Observable<TaskEnrollBean>getTaskEnroll(@QueryMap Map<String, String> map);
        Observable<TaskExamineBean>getTaskExamine(@QueryMap Map<String, String> map);
        Observable<TaskDrowBean> getTaskDrow(@QueryMap Map<String, String> map);
        /**
         * The parameter is named taskID but is a full map, so callers supply the id as one entry
         * in it.
         */
        Observable<MyResponse> cancelTask(@QueryMap Map<String, String> taskID);
        Observable<MyResponse> enrollTask(Map<String, String> map);
    }
}
