/*
 * Pairs the merchant home tab's view callbacks with its three server requests. The Model methods
 * return Observables, which do nothing until a caller subscribes to them.
 */
package com.veldezo.neighbour.merchant_home.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

/**
 * The merchant's home tab: per task category, the proofs waiting for the merchant's review.
 */
public interface MerchantHomeContract {

    interface View extends IView {
        Activity getActivity();

        /** Asks to confirm passing taskNumber checked rows. */
        void showPassDialog(int taskNumber);

        void setTaskClassify(List<TaskClassify.DataBean> data);

        /** Bulk deal ended. */
        void showBulkDeal();

        /** Bulk deal started: rows show their check boxes. */
        void hideBulkDeal();

        /** All rows are checked: the next check-all click unchecks them. */
        void disableCheck();

        void enableCheck();

        void startLoadMore();

        void stopLoadMore();

        void showAllLoaded();
    }

    /**
     * Each request takes a category string or a string map. MerchantModel implements all three by
     * calling the matching ApiService method.
     */
    interface Model extends IModel {
        /** The task categories (sys/listTaskClassify). */
        Observable<TaskClassify> getTaskClassify(String classify);

        /** Proofs sent to the merchant's tasks (shopTask/listExamineTask). */
        Observable<TaskExamineBean> getTaskList(Map<String, String> params);

        /** Passes or rejects proofs (shopTask/examineTask). */
        Observable<MyResponse> examineTasks(Map<String, String> params);
    }
}
