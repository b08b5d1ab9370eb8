/*
 * Backs the task home screens. requestTaskClassify and requestTaskList load categories and pages
 * of tasks into the injected taskList and adapter. applyTask and requestTaskDetail enrol the user,
 * either after a server check or straight away. checkUpdate and requestDownloadUrl pass version
 * data to the view. Every request runs through RxUtils.applySchedulers with the root view and an
 * ErrorHandleSubscriber on errorHandler, so the factory's field writes must come before any call.
 * nowPage is the only paging state, and it advances only when an answer brings rows.
 */
package com.veldezo.neighbour.user_home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Task categories, the paged task list, applying for a task and the version checks of the home
 * screens.
 */
public class UserHomePresenter extends BasePresenter<TaskContract.TaskModel, TaskContract.TaskView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Filled in place across pages: a refresh answer clears it, and a load-more answer appends to
     * it.
     */
    List<TaskBean.DataBean.CloudTaskDTOSBean> taskList;
    TaskAdapter adapter;
    /**
     * Page of the last list answer; a refresh starts again at 1.
     */
    private int nowPage;
    /**
     * Rows asked for per page; sent as perPage with every list request.
     */
    private static final int PER_PAGE = 10;

    public UserHomePresenter(TaskContract.TaskModel model, TaskContract.TaskView rootView) {
        super(model, rootView);
    }

    public void requestTaskClassify(String classify) {
        mModel.getTaskClassify(classify)
                .compose(RxUtils.<TaskClassify>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskClassify>(errorHandler) {
                    @Override
                    public void onNext(TaskClassify taskClassify) {
                        mRootView.showTaskClassifies(taskClassify.getData());
                    }
                });
    }

    /**
     * code tells the lists apart in the log: 9002 the latest tasks, 9003 one category.
     */
    public void requestTaskList(boolean refresh, HashMap params, int code) {
        // A refresh asks for page 1, and a load-more asks for the page after the last one that
        // returned rows; for example, with nowPage 3 a load-more asks for page 4.
        int page = refresh ? 1 : nowPage + 1;
        params.put("nowPage", String.valueOf(page));
        params.put("perPage", String.valueOf(PER_PAGE));
        params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        // Passes a label carrying code and the full params map to n.a before the request is made.
        n.a("requestTaskList " + code, params);
        mModel.getTasks(params)
                .compose(RxUtils.<TaskBean>applySchedulers(mRootView))
                .doFinally(() -> {
                    if (refresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<TaskBean>(errorHandler) {
                    @Override
                    public void onNext(TaskBean taskBean) {
                        // A non-OK code shows the error view and leaves taskList and nowPage
                        // untouched.
                        if (taskBean.getCode() != DimensConstants.OK) {
                            mRootView.showError();
                            return;
                        }
                        List<TaskBean.DataBean.CloudTaskDTOSBean> rows = taskBean.getData().getCloudTaskDTOS();
                        // The list is cleared only once the page 1 answer has arrived, so the old
                        // rows stay on screen while a refresh is running.
                        if (page == 1) {
                            taskList.clear();
                        }
                        // An empty page does not advance nowPage, so the next load-more asks for
                        // the same page again; for example, with nowPage 2 an empty page 3 leaves
                        // nowPage at 2.
                        if (!rows.isEmpty()) {
                            nowPage = page;
                        }
                        taskList.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // An empty list after the append shows the empty view. Otherwise an empty
                        // page shows the no-more-data state, and a page with rows shows neither.
                        if (taskList.isEmpty()) {
                            mRootView.showEmpty();
                        } else if (rows.isEmpty()) {
                            mRootView.showNoMoreData();
                        }
                    }
                });
    }

    /**
     * Asks the server whether the user may take the task, then enrols. position -1 means the user
     * already confirmed the hint dialog, so the check is skipped.
     */
    public void applyTask(int taskId, int position, int templateId, String nUsername, String nName, String nLogo) {
        // The same map goes on to enrollTask, which adds source, so the check and the enrolment
        // send the same task and user.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("taskId", String.valueOf(taskId));
        params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        // Skips enrollTaskBool and enrols at once.
        if (position == -1) {
            enrollTask(params, taskId, templateId, nUsername, nName, nLogo);
            return;
        }
        mModel.enrollTaskBool(params)
                .compose(RxUtils.<MyResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        // Only an OK answer enrols. Any other answer shows its message through
                        // a_2.b and gives all the arguments back to the view through
                        // showTaskUpdate, so a later call with position -1 can repeat the request
                        // with the same values.
                        if (response.getCode() == DimensConstants.OK) {
                            enrollTask(params, taskId, templateId, nUsername, nName, nLogo);
                        } else {
                            com.vondear.rxtool.b.a_2.b(response.getMsg());
                            mRootView.showTaskUpdate(taskId, position, templateId, nUsername, nName, nLogo);
                        }
                    }
                });
    }

    private void enrollTask(HashMap<String, String> params, int taskId, int templateId, String nUsername, String nName, String nLogo) {
        // From this presenter source is always "0", whereas TaskDetailsPresenter.applyTask sends
        // the source its caller gives.
        params.put("source", "0");
        mModel.enrollTask(params)
                .compose(RxUtils.<MyResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            // On success the view gets the task and template ids and the three
                            // strings to carry on with; on failure only the message is shown.
                            mRootView.showTaskCreated(taskId, templateId, nUsername, nName, nLogo);
                        } else {
                            com.vondear.rxtool.b.a_2.e(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A tap on a task that needs no application first: take it and open its details.
     */
    public void requestTaskDetail(int taskId, int templateId, String nUsername, String nName, String nLogo) {
        // Passes -1 as position, so the enrolment check is always skipped and enrollTask runs
        // straight away.
        applyTask(taskId, -1, templateId, nUsername, nName, nLogo);
    }

    public void checkUpdate() {
        // The whole CheckUpdate answer goes to the view, whatever its code.
        mModel.checkUpdate(0)
                .compose(RxUtils.<CheckUpdate>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckUpdate>(errorHandler) {
                    @Override
                    public void onNext(CheckUpdate checkUpdate) {
                        mRootView.showUpdateInfo(checkUpdate);
                    }
                });
    }

    /**
     * The view gets the companion app's download address as its message.
     */
    public void requestDownloadUrl() {
        mModel.getNeighbourVersion()
                .compose(RxUtils.<CheckUpdate>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckUpdate>(errorHandler) {
                    @Override
                    public void onNext(CheckUpdate version) {
                        // Only the URL taken from the answer's data reaches the view.
                        mRootView.showMessage(version.getData().getSysVersionUrl());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class's cleanup runs first, then the injected services are dropped. taskList
        // and adapter stay referenced.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
