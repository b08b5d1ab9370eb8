/*
 * Defines the contract between the task list screen's model and view. The model exposes RxJava
 * Observables for loading tasks, two enroll requests, task classifications, and version and update
 * info. The view receives the results, empty and error states, and refresh and load-more
 * completion.
 */
package com.veldezo.neighbour.user_home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public interface TaskContract {


    interface TaskModel extends IModel {
        /**
         * Request parameters go in as a string-to-string map, and the task list arrives wrapped in
         * a TaskBean.
         */
        Observable<TaskBean> getTasks(Map<String, String> map);
        Observable<MyResponse> enrollTask(Map<String, String> map);
        Observable<MyResponse> enrollTaskBool(Map<String, String> map);
        Observable<TaskClassify> getTaskClassify(String classify);
        /**
         * 获取版本号
         */
        Observable<CheckUpdate> getNeighbourVersion();

        /**
         * 获取升级信息
         */
        Observable<CheckUpdate> checkUpdate(int platform);
    }

    interface TaskView extends IView {

        /**
         * The task factories use this activity as the layout manager's context and as the
         * navigation context for item clicks.
         */
        Activity getActivity();

        /**
         * 提交任务结果
         */
        void showTaskCreated(int taskId, int templateId, String nUsername, String nName, String nLogo);

        /**
         * 提交任务反馈
         */
        void showTaskUpdate(int taskId, int position, int templateId, String nUsername, String nName, String nLogo);

        void showEmpty();

        void showError();

        void showMessage(String message);

        void showTaskClassifies(List<TaskClassify.DataBean> items);

        /**
         * 显示版本信息
         */
        void showUpdateInfo(CheckUpdate checkUpdate);

        void showNoMoreData();

        void finishRefresh();

        void finishLoadMore();

    }

}
