/*
 * Drives the reject screen. It loads the server's reject reasons into the list the adapter shows,
 * reads back which of them are ticked, and sends the rejection through the model. The ticked flags
 * are set on the list's beans outside this class, so getSelectedReasons reads whatever state they
 * hold when it is called. A successful rejection opens the pass screen and closes this one.
 */
package com.veldezo.neighbour.merchant_home.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Rejecting proofs: the reasons the server offers, the ones picked, and the rejection.
 */
public class MerchantRejectPresenter extends BasePresenter<RejectCauseContract.Model, RejectCauseContract.View2> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Only notifyDataSetChanged is called on it, so any RecyclerView adapter over the same list
     * works.
     */
    RecyclerView.Adapter adapter;
    /**
     * Must be the list the adapter renders; requestData replaces its contents in place, never the
     * reference.
     */
    List<CloudSysCauseBean.DataBean> list;

    public MerchantRejectPresenter(RejectCauseContract.Model model, RejectCauseContract.View2 rootView) {
        super(model, rootView);
    }

    /** Loads the reject reasons into the list the adapter shows. */
    public void requestData() {
        mModel.getCauseList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CloudSysCauseBean>(rxErrorHandler) {
                    @Override
                    public void onNext(CloudSysCauseBean causes) {
                        // A non-OK code hands the message to a_2.e and keeps the reasons already
                        // shown.
                        if (causes.getCode() != DimensConstants.OK) {
                            a_2.e(causes.getMsg());
                            return;
                        }
                        // Clearing first means a repeated requestData does not duplicate reasons;
                        // the new beans come unticked, so earlier ticks are lost.
                        list.clear();
                        list.addAll(causes.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** The texts of the reasons ticked in the list. */
    public List<String> getSelectedReasons() {
        List<String> reasons = new ArrayList<>();
        for (CloudSysCauseBean.DataBean cause : list) {
            // The order follows the list. Ticks on the first and third reason give their two texts
            // in that order, and none ticked gives an empty list.
            if (cause.isCheckBox()) {
                reasons.add(cause.getContext());
            }
        }
        return reasons;
    }

    /** Rejects the proofs in params; on success the pass screen shows the count and this closes. */
    public void submitReject(Map<String, String> params) {
        mModel.submitReject(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        // On failure the screen stays open with its ticks, so the merchant can
                        // submit again.
                        if (response.getCode() == DimensConstants.OK) {
                            mRootView.startPassActivity();
                            mRootView.killMyself();
                        } else {
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }
}
