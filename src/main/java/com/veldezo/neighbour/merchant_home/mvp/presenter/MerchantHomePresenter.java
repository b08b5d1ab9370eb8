/*
 * Drives the merchant's review home screen. It loads the categories, then pages of proofs into
 * taskList, and keeps each row's check-box visibility and checked state in step with the bulk-deal
 * mode. It then passes the checked proofs or hands them to the reject screen. Rows change only
 * inside taskList; the screen learns of it through adapter.notifyDataSetChanged after every
 * change. The page, bulkDeal and params state carries over from one call to the next, and
 * passTasks needs getTaskList to have run first, since it reloads with the params stored there.
 */
package com.veldezo.neighbour.merchant_home.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The categories and, per category, the proofs waiting for the merchant's review, passed one by
 * one or checked in a bulk deal. A row is one proof shown through the row type the adapter takes:
 * the sender's name as title and avatar as logo, and the proof's taskCommitId as taskId, the id
 * the pass and reject calls take.
 */
public class MerchantHomePresenter extends BasePresenter<MerchantHomeContract.Model, MerchantHomeContract.View> {
    /**
     * Set by the factory after construction, like the four fields below it; every subscriber here
     * reports failures through this handler.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    Application application;
    /**
     * The rows the screen shows; every method here reads or rewrites this list in place.
     */
    List<TaskBean.DataBean.CloudTaskDTOSBean> taskList;
    MerchantHomeAdapter adapter;
    /**
     * Next page to request, counted from 1. It is reset on refresh and advanced only after a
     * non-empty page. For example, a refresh asks for nowPage 1 and gets 10 proofs, so page
     * becomes 2. An empty page 2 then calls showAllLoaded and leaves page at 2, so another
     * load-more asks for 2 again.
     */
    private int page = 1;
    /**
     * Whether rows show their check boxes; rows added by getTaskList copy it so later pages match
     * the rows already shown.
     */
    private boolean bulkDeal;
    /**
     * The last query map, kept so passTasks can reload the same category.
     */
    private HashMap params;

    public MerchantHomePresenter(MerchantHomeContract.Model model, MerchantHomeContract.View rootView) {
        super(model, rootView);
    }

    public void getTaskClassify(String classify) {
        mModel.getTaskClassify(classify)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskClassify>(rxErrorHandler) {
                    @Override
                    public void onNext(TaskClassify data) {
                        // A non-OK code hands the server's message to a_2.e and leaves the view as
                        // it was.
                        if (data.getCode() != DimensConstants.OK) {
                            a_2.e(data.getMsg());
                            return;
                        }
                        mRootView.setTaskClassify(data.getData());
                    }
                });
    }

    /** One page of the proofs waiting for review in the category params names; a refresh starts over. */
    public void getTaskList(boolean isRefresh, HashMap params) {
        // The caller's own map is stored, not a copy, and the puts below write nowPage, shopUserId
        // and status into it.
        this.params = params;
        if (isRefresh) {
            page = 1;
            // Each mode starts its own indicator here, and the doFinally below stops the one that
            // matches.
            mRootView.showLoading();
        } else {
            mRootView.startLoadMore();
        }
        params.put("nowPage", String.valueOf(page));
        params.put("shopUserId", String.valueOf(App.getCachedUser().getNId()));
        // status is fixed at "0" for every page, whatever the caller put in the map.
        params.put("status", "0");
        mModel.getTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) mRootView.hideLoading(); else mRootView.stopLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskExamineBean>(rxErrorHandler) {
                    @Override
                    public void onNext(TaskExamineBean data) {
                        if (data.getCode() != DimensConstants.OK) {
                            a_2.e(data.getMsg());
                            return;
                        }
                        List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> proofs = data.getData().getCloudTaskCommitDTOS();
                        // The old rows are cleared only after a successful refresh response, so a
                        // failed refresh keeps what was on screen.
                        if (isRefresh) {
                            taskList.clear();
                        }
                        for (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean proof : proofs) {
                            TaskBean.DataBean.CloudTaskDTOSBean row = new TaskBean.DataBean.CloudTaskDTOSBean();
                            row.setTaskId(proof.getTaskCommitId());
                            row.setTitle(proof.getCloudCommitUserDTO().getNName());
                            row.setLogo(proof.getCloudCommitUserDTO().getNLogo());
                            // A new row takes the current mode, so rows loaded during a bulk deal
                            // show check boxes like the rest.
                            row.setIscheck(bulkDeal);
                            taskList.add(row);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page is the end marker; any non-empty page moves page on by
                        // one.
                        if (proofs.isEmpty()) {
                            mRootView.showAllLoaded();
                        } else {
                            page++;
                        }
                    }
                });
    }

    /**
     * Sets the checked flag on every row now in taskList, then calls disableCheck when checking
     * all and enableCheck when clearing. Rows loaded later are not touched.
     */
    public void checkAll(boolean isCheckAll) {
        for (TaskBean.DataBean.CloudTaskDTOSBean row : taskList) {
            row.setCheckBox(isCheckAll);
        }
        if (isCheckAll) {
            mRootView.disableCheck();
        } else {
            mRootView.enableCheck();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * isBulkDeal is the state before the switch: true ends the bulk deal, dropping the checks, false
     * starts it.
     */
    public void switchBulkDeal(boolean isBulkDeal) {
        bulkDeal = !isBulkDeal;
        // Leaving bulk deal clears every check, so a later bulk deal starts with nothing checked
        // and no hidden row stays checked.
        for (TaskBean.DataBean.CloudTaskDTOSBean row : taskList) {
            row.setIscheck(bulkDeal);
            if (!bulkDeal) row.setCheckBox(false);
        }
        if (isBulkDeal) {
            mRootView.showBulkDeal();
        } else {
            mRootView.hideBulkDeal();
        }
        adapter.notifyDataSetChanged();
    }

    /** Asks to confirm passing the checked rows; with none checked nothing happens. */
    public void passCheckedTasks() {
        // Counts the checked rows; for example, 3 checked out of 10 passes 3 to showPassDialog.
        int count = 0;
        for (TaskBean.DataBean.CloudTaskDTOSBean row : taskList) {
            if (row.isCheckBox()) count++;
        }
        if (count > 0) {
            mRootView.showPassDialog(count);
        }
    }

    /** Hands the checked rows' proofs to the reject screen, whose reason goes to each of them. */
    public void rejectCheckedTasks() {
        List<Integer> ids = checkedIds();
        if (!ids.isEmpty()) {
            // The ids are joined with commas, so rows 12 and 15 travel as "12,15" under the extra
            // "task_commitId".
            ARouter.getInstance().build("/merchant_home/RejectActivity")
                    .withString("task_commitId", TextUtils.join(",", ids))
                    .navigation(mRootView.getActivity());
        }
    }

    /**
     * Collects the taskId, which is the proof's taskCommitId, of each checked row, in taskList
     * order.
     */
    private List<Integer> checkedIds() {
        List<Integer> ids = new ArrayList<>();
        for (TaskBean.DataBean.CloudTaskDTOSBean row : taskList) {
            if (row.isCheckBox()) ids.add(row.getTaskId());
        }
        return ids;
    }

    /**
     * Passes the checked rows' proofs; once the server has them the pass screen shows their count.
     * The list is reloaded either way.
     */
    public void passTasks() {
        // The checks are read again at call time, and there is no empty-list check here; only
        // passCheckedTasks skips the dialog when nothing is checked.
        List<Integer> ids = checkedIds();
        HashMap<String, String> examine = new HashMap<>(3);
        // Sent as "taskCommitIds" joined with commas, with status "1" and the cached user's id as
        // shopUserId.
        examine.put("taskCommitIds", TextUtils.join(",", ids));
        examine.put("status", "1");
        examine.put("shopUserId", String.valueOf(App.getCachedUser().getNId()));
        mModel.examineTasks(examine)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            ARouter.getInstance().build("/merchant_home/PassActivity")
                                    .withInt("task_number", ids.size())
                                    .navigation(mRootView.getActivity());
                        } else {
                            a_2.e(response.getMsg());
                        }
                        // Reloads from page 1 with the stored params. This clears taskList and
                        // with it every check, and it assumes getTaskList has already stored a
                        // params map.
                        getTaskList(true, params);
                    }
                });
    }
}
