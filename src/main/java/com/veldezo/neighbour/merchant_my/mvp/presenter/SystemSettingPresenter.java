/*
 * Backs the settings screen and its system messages. The settings load when the screen is created
 * and again whenever the view asks. The version check passes the server's answer to the view
 * whatever its code. Messages are paged into the messages list: loadSystemMessages fills that list
 * in place and then notifies adapter, so both fields must be set before the first load. nowPage
 * records how far paging has reached. markMessageRead reports only failures.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The account settings, the app version check and the system messages (paged list, read mark).
 */
public class SystemSettingPresenter extends BasePresenter<SystemSettingContract.Model, SystemSettingContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * This adapter is only notified after messages changes. It is never handed rows directly, so
     * it must display that same list.
     */
    SystemMsgAdapter adapter;
    /**
     * This field is not assigned here. loadSystemMessages clears it and appends to it, so it must
     * be non-null before the first load.
     */
    List<SystemMsg.DataBean.SysMesDtosBean> messages;
    /**
     * This is the last page that returned rows. It starts at 0, so a load-more before any refresh
     * asks for page 1. An empty page leaves it unchanged, so the next load-more asks for the same
     * page again.
     */
    private int nowPage;

    public SystemSettingPresenter(SystemSettingContract.Model model, SystemSettingContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Only the settings load on create. The messages wait until the view calls loadSystemMessages.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        loadSystemSetting();
    }

    public void loadSystemSetting() {
        mModel.getSystemSetting(u.a(application).a("USER_ID", ""))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<SystemSetting>(errorHandler) {
                    @Override
                    public void onNext(SystemSetting setting) {
                        if (setting.getCode() == DimensConstants.OK) {
                            mRootView.showSystemSetting(setting);
                        } else {
                            a_2.e(setting.getMsg());
                        }
                    }
                });
    }

    /**
     * The version the server holds for this platform (0, Android).
     */
    public void checkUpdate() {
        // There is no code check here, so the view gets the answer whether the server reported OK
        // or not.
        mModel.checkUpdate(0)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckUpdate>(errorHandler) {
                    @Override
                    public void onNext(CheckUpdate update) {
                        mRootView.showCheckUpdate(update);
                    }
                });
    }

    /**
     * Loads the first page again (refresh) or the next one into the shared message list.
     */
    public void loadSystemMessages(boolean refresh) {
        // For example, with nowPage at 3 a load-more asks for page 4, while a refresh asks for
        // page 1 whatever nowPage holds.
        int page = refresh ? 1 : nowPage + 1;
        if (refresh) mRootView.onRefreshStart(); else mRootView.onLoadMoreStart();
        // This request sets its own schedulers and adds doFinally, unlike the others. The end call
        // matching the start call above therefore runs on completion, on error and on disposal
        // alike.
        mModel.getSystemMessages(page, App.getCachedUser().getNId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh) mRootView.onRefreshEnd(); else mRootView.onLoadMoreEnd();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SystemMsg>(errorHandler) {
                    @Override
                    public void onNext(SystemMsg systemMsg) {
                        if (systemMsg.getCode() != DimensConstants.OK) {
                            a_2.e(systemMsg.getMsg());
                            return;
                        }
                        List<SystemMsg.DataBean.SysMesDtosBean> rows = systemMsg.getData().getSysMesDtos();
                        // The list is cleared only once page 1 has answered OK. A failed refresh
                        // therefore keeps the old rows on screen.
                        if (refresh) {
                            messages.clear();
                        }
                        // Only a page with rows moves nowPage to the page asked for. The adapter
                        // is notified even when nothing was added.
                        if (!rows.isEmpty()) {
                            nowPage = page;
                        }
                        messages.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // This check runs after the merge, so an empty later page added to a
                        // filled list does not show the empty view.
                        if (messages.isEmpty()) {
                            mRootView.showEmptyView();
                        }
                    }
                });
    }

    /**
     * A success changes nothing locally and does not reload the message list.
     */
    public void markMessageRead(int taskMessageId) {
        mModel.updateSysMessage(taskMessageId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() != DimensConstants.OK) {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }
}
