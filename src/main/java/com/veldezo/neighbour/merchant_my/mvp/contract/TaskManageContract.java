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

/**
 * Task management contract: enroll, examine and draw lists plus their submits, all keyed by string
 * maps.
 */
public interface TaskManageContract {
    interface View2 extends IView {
        Activity getActivity();

        /**
         * Both message texts arrive together with status, so the view chooses which one to show.
         */
        void showTaskSubmitResult(int num, int status, String successMsg, String errorMag, String taskID);

        /**
         * Same shape as showTaskSubmitResult, with an extra taskStatus.
         */
        void showTaskEnrollResult(int num, int status, int taskStatus, String successMsg, String errorMag, String taskID);



        void onRefreshStart();

        void onRefreshEnd();

        void onLoadMoreStart();

        void onLoadMoreEnd();

        void showEmptyView();
    }

    interface Model extends IModel {
        Observable<MyResponse> enrollTaskBool(Map<String, String> map);
        Observable<TaskEnrollBean>getTaskEnroll(@QueryMap Map<String, String> map);
        Observable<TaskExamineBean>getTaskExamine(@QueryMap Map<String, String> map);
        Observable<TaskDrowBean> getTaskDrow(@QueryMap Map<String, String> map);
        Observable<MyResponse> cancelTask(@QueryMap Map<String, String> taskID);
        Observable<MyResponse> enrollTask(Map<String, String> map);
    }
}
