/*
 * Pairs a view that shows task classes, examine results and a batch-selection mode with a model
 * that returns network Observables for task classes, the examine list and examine submissions.
 * CheckModel sends all three model calls to the shared ApiService.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public interface CheckContract {
    interface View2 extends IView {

        Activity getActivity();

        void showTaskClassify(List<TaskClassify.DataBean> taskClassifyBeans);


        void openPassPage();

        void exitBatchMode();
        void enterBatchMode();

        void onAllChecked();
        void onAllUnchecked();
        void showLoadingMore();

        void hideLoadingMore();

        void showNoMoreData();

        void showNoData();

        void closePage();

        /**
         * Reports the outcome of one examine submission back to the view by a code, an allow flag
         * and an id.
         */
        void showExamineResult(int code, boolean isAllow,String id);

    }

    interface Model extends IModel {
        Observable<TaskClassify> getTaskClassify(String jobTypeId);
        /**
         * The filter and paging fields arrive as one string map, which CheckModel forwards
         * unchanged to listExamineTask.
         */
        Observable<TaskExamineBean>getTaskExamine(Map<String, String> map);
        Observable<MyResponse> submitExamine(Map<String, String> map);
    }
}
