/*
 * Drives the task details screen. loadData keeps an upload token for getUploadToken.
 * getTaskDetails refills the injected image list and hands the details to the view. submitTask and
 * applyTask both go through finishOnSuccess, which closes the screen when the server accepts.
 * Every request runs through RxUtils.applySchedulers with the root view and an
 * ErrorHandleSubscriber on errorHandler, so the fields the factory writes after construction must
 * be set before any call.
 */
package com.veldezo.neighbour.user_home.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The task's details, the upload token for the proof screenshots, submitting the proof and
 * applying from the details screen.
 */
public class TaskDetailsPresenter extends BasePresenter<TaskDetailsContract.TaskDetailsModel, TaskDetailsContract.TaskDetailsView> {
    /**
     * The package-private fields are written by TaskDetailsPresenterFactory after the constructor
     * returns, so they are null inside the constructor.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RecyclerView.Adapter adapter;
    /**
     * Only changed in place, never reassigned, so every other holder of this same list instance
     * sees the images that getTaskDetails loads.
     */
    List<TaskDetailsBean.DataBean.CloudImageDOSBean> cloudImageList;
    private String uploadToken;

    public TaskDetailsPresenter(TaskDetailsContract.TaskDetailsModel model, TaskDetailsContract.TaskDetailsView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the Qiniu token the screenshots are uploaded with.
     */
    public void loadData() {
        mModel.getToken()
                .compose(RxUtils.<TokenBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenBean>(errorHandler) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // The answer's code is not looked at: whatever data it carries replaces
                        // any earlier token.
                        uploadToken = tokenBean.getData();
                    }
                });
    }

    /**
     * The upload token for ImageUploader; null until loadData has been answered.
     */
    public String getUploadToken() {
        return uploadToken;
    }

    public void getTaskDetails(HashMap params) {
        // Writes into the caller's map, so the caller's params also gain nUserId, and a second
        // call on the same map overwrites it.
        params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        mModel.getTaskDetails(params)
                .compose(RxUtils.<TaskDetailsBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskDetailsBean>(errorHandler) {
                    @Override
                    public void onNext(TaskDetailsBean taskDetailsBean) {
                        // On a non-OK code only the message is shown; the list, the adapter and
                        // the view keep the previous details.
                        if (taskDetailsBean.getCode() != DimensConstants.OK) {
                            com.vondear.rxtool.b.a_2.e(taskDetailsBean.getMsg());
                            return;
                        }
                        // clear then addAll keeps the same list instance while giving it exactly
                        // the new images. The adapter is notified only after the list is complete,
                        // and the rest of the details reaches the view last.
                        cloudImageList.clear();
                        cloudImageList.addAll(taskDetailsBean.getData().getCloudImageDOS());
                        adapter.notifyDataSetChanged();
                        mRootView.showTaskDetails(taskDetailsBean.getData());
                    }
                });
    }

    public void submitTask(HashMap params) {
        params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        // Like getTaskDetails, this adds nUserId to the caller's map before the map is sent
        // through upTask.
        finishOnSuccess(mModel.upTask(params));
    }

    public void applyTask(int taskId, int source) {
        // Builds three entries, passed through as given; for example taskId 42 and source 1 send
        // taskId "42" and source "1", along with the cached user's id.
        HashMap<String, String> params = new HashMap<>(3);
        params.put("taskId", String.valueOf(taskId));
        params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        params.put("source", String.valueOf(source));
        finishOnSuccess(mModel.enrollTask(params));
    }

    /**
     * Shows the server's message; on success the screen closes with RESULT_OK.
     */
    private void finishOnSuccess(io.reactivex.Observable<MyResponse> request) {
        // Shared by submitTask and applyTask, so both react the same way to the server's code.
        request.compose(RxUtils.<MyResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        // Only the OK code closes the screen; any other code shows the message
                        // through a_2.e and leaves the screen open.
                        if (response.getCode() == DimensConstants.OK) {
                            com.vondear.rxtool.b.a_2.d(response.getMsg());
                            // setResult runs before killMyself so that RESULT_OK is recorded
                            // before the screen finishes and can reach the screen that opened it.
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.killMyself();
                        } else {
                            com.vondear.rxtool.b.a_2.e(response.getMsg());
                        }
                    }
                });
    }
}
