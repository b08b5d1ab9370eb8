/*
 * Defines the contract for the task details screen. The model exposes Observables for loading
 * details, uploading a task, enrolling and fetching a token, and the view shows the details and
 * supplies its activity.
 */
package com.veldezo.neighbour.user_home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public interface TaskDetailsContract {
    interface TaskDetailsView extends IView {

        void showTaskDetails(TaskDetailsBean.DataBean data);

        /**
         * CloudImageModule uses this activity as the layout context and casts it to
         * FragmentActivity for image clicks.
         */
        Activity getActivity();
    }

    interface TaskDetailsModel extends IModel {
        Observable<TaskDetailsBean> getTaskDetails(Map<String, String> map);

        Observable<MyResponse> upTask(Map<String, String> map);

        Observable<MyResponse> enrollTask(Map<String, String> map);

        Observable<TokenBean> getToken();

    }
}
