/*
 * Drives the publishing screens over MerchantFindContract.Model. Each public method subscribes to
 * one model request with RxUtils.applySchedulers(mRootView) and an ErrorHandleSubscriber, so
 * failures go to errorHandler and only onNext is handled here. Successful answers are passed to
 * the View2 callbacks. For answers whose code is not DimensConstants.OK, the message is given to
 * a_2.e. The only state kept is the upload token and the cached user, and both are filled
 * asynchronously.
 */
package com.veldezo.neighbour.merchant_find.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.model.entity.UserTableBean;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantPaySuccessActivity;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TaskDetail;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskTabBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The publishing screens: categories, tags, the task to publish again, the upload token, the
 * balance, and publishing a task paid from the balance.
 */
public class MerchantFindPresenter extends BasePresenter<MerchantFindContract.Model, MerchantFindContract.View2> {
    /**
     * The factory sets errorHandler, appManager and application after construction. They are
     * therefore null inside the constructor, and null again after onDestroy.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;
    /**
     * Written only when the token request succeeds; a caller reading it earlier gets null.
     */
    private String uploadToken;

    public MerchantFindPresenter(MerchantFindContract.Model model, MerchantFindContract.View2 rootView) {
        super(model, rootView);
    }

    public void requestTaskClassify(String classify) {
        mModel.requestTaskClassify(classify)
                .compose(RxUtils.<TaskClassify>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskClassify>(errorHandler) {
                    @Override
                    public void onNext(TaskClassify taskClassify) {
                        // Unlike the other requests, this one has no code check: whatever list the
                        // answer holds is shown.
                        mRootView.showTaskClassify(taskClassify.getData());
                    }
                });
    }

    /**
     * Reloads the user, so the pay dialog compares with the balance as it is now.
     */
    public void refresh() {
        // A cached user must already be present, because its id selects which user is reloaded.
        mModel.requestUser(App.getCachedUser().getNId())
                .compose(RxUtils.<User>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        // Only an OK answer replaces App.cachedUser. On any other code, or on a
                        // failure, the old value stays.
                        if (user.getCode() == DimensConstants.OK) {
                            App.cachedUser = user.getData();
                        }
                    }
                });
    }

    /**
     * Fetches the Qiniu upload token, and shows the category's template text for the description.
     */
    public void loadInitialData() {
        mModel.requestToken()
                .compose(RxUtils.<TokenBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenBean>(errorHandler) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        uploadToken = tokenBean.getData();
                    }
                });
        // The template is shown at once from the "task_type" extra, while the token request is
        // still running. Without the extra, nothing is shown.
        TaskClassify.DataBean type = (TaskClassify.DataBean) mRootView.getHostActivity().getIntent().getSerializableExtra("task_type");
        if (type != null) {
            mRootView.showMessage(type.getCloudTaskTemplate().getDetail());
        }
    }

    /**
     * The upload token for ImageUploader; null until it has been fetched.
     */
    public String getUploadToken() {
        return uploadToken;
    }

    public void getTaskTabs(int nUserId, int taskClassifyId) {
        mModel.requestTaskTabs(nUserId, taskClassifyId)
                .compose(RxUtils.<TaskTabBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskTabBean>(errorHandler) {
                    @Override
                    public void onNext(TaskTabBean bean) {
                        if (bean.getCode() == DimensConstants.OK) {
                            // Only the tableDTOS list inside the data is handed on to the view.
                            mRootView.showTaskTabs(bean.getData().getTableDTOS());
                        } else {
                            a_2.e(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the task to publish again; the view then gets its category's text for the description.
     */
    public void getTaskDetail(int taskId) {
        // The 1 is passed unchanged as the detail request's source.
        mModel.requestTaskDetail(taskId, 1)
                .compose(RxUtils.<TaskDetail>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskDetail>(errorHandler) {
                    @Override
                    public void onNext(TaskDetail detail) {
                        if (detail.getCode() == DimensConstants.OK) {
                            // The whole detail goes to the view first, and then its category's
                            // text.
                            mRootView.showTaskDetail(detail);
                            mRootView.showMessage(detail.getData().getCloudTaskClassifyDO().getDetail());
                        } else {
                            a_2.e(detail.getMsg());
                        }
                    }
                });
    }

    /**
     * Adds (type 0) or deletes (type 2) one of the user's own tags.
     */
    public void updateUserTable(HashMap<String, Object> map) {
        // Every value is turned into text with String.valueOf. For example, {type: 0, sysTableId:
        // 12} becomes {type: "0", sysTableId: "12"}, and a null value becomes "null".
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        mModel.requestUserTable(params)
                .compose(RxUtils.<UserTableBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserTableBean>(errorHandler) {
                    @Override
                    public void onNext(UserTableBean bean) {
                        if (bean.getCode() == DimensConstants.OK) {
                            mRootView.showUserTable(bean);
                        } else {
                            a_2.e(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Publishes the task, paid from the balance; on success the pay success screen replaces this one.
     */
    public void publishTask(HashMap<String, String> map) {
        mModel.postForm(map)
                .compose(RxUtils.<MyResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            // Order matters here: the success screen is started from the host
                            // activity before killMyself closes this one.
                            a_2.d(response.getMsg());
                            Activity activity = mRootView.getHostActivity();
                            activity.startActivity(new Intent(activity, MerchantPaySuccessActivity.class));
                            mRootView.killMyself();
                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown, so the presenter no longer holds
        // the application or the handlers.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
