/*
 * Defines what CheckApplyPresenter needs from its screen and its data source. The model returns
 * the application list and the review result as Observables, and the view receives dialog, paging,
 * empty-state and batch-mode callbacks.
 */
package com.veldezo.neighbour.merchant_my.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

/**
 * Reviewing the applications to the merchant's tasks.
 */
public interface CheckApplyContract {
    interface CheckApplyView extends IView {
        Activity getActivity();

        /** Asks to confirm passing (or rejecting) count applications. */
        void showCheckDialog(int count, boolean isPass);

        void finishActivity();

        /** The review went through: the pass screen shows the count. */
        void goToPassPage();

        /** Batch mode ended. */
        void exitBatchMode();

        /** Batch mode started: rows show their check boxes. */
        void enterBatchMode();

        /** All rows are checked: the next select-all click unchecks them. */
        void disableCheck();

        /**
         * Not all rows are checked any more, so the next select-all click checks them all.
         */
        void enableCheck();

        void doNothing();

        /** A load-more has ended. */
        void finishLoadMore();

        /** There is no more to load. */
        void showNoMoreData();

        /**
         * The presenter calls this or hideEmpty after every successful page, judged by whether the
         * whole list is empty, not just the new page.
         */
        void showEmpty();

        void hideEmpty();
    }

    interface Model extends IModel {
        /** The applications to review (shopTask/listTaskEnroll). */
        Observable<TaskEnrollBean> listTaskEnroll(Map<String, String> map);

        /** Passes or rejects applications (shopTask/examineTaskEnroll). */
        Observable<MyResponse> examineTaskEnroll(Map<String, String> map);
    }
}
