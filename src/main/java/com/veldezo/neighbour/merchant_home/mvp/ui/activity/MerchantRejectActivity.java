/*
 * Lets the user reject one or more submitted tasks. initData reads the task ids from the intent,
 * attaches the injected adapter to the list and asks the presenter for reasons. Tapping the check
 * button collects either the typed reason or the reasons the presenter reports as selected, and
 * passes a map of ids, status and reason to submitReject. The presenter calls back through View2
 * methods such as startPassActivity. adapter and layoutManager are set only by the injection in
 * setupActivityComponent, and initData relies on both.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vondear.rxtool.n;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantRejectPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * 驳回原因
 */
@Route(path = "/merchant_home/RejectActivity")
public class MerchantRejectActivity extends MyBaseActivity<MerchantRejectPresenter> implements RejectCauseContract.View2 {
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Set to this activity in initData and used as the navigation context in startPassActivity.
     */
    MerchantRejectActivity activity;
    @BindView(R.id.tv_btn_check)
    TextView btnTv;
    @BindView(R.id.et_reject)
    EditText rejectEt;

    /**
     * Starts at 1. initData adds u.a's result for taskCommitId and ",", and the total is sent as
     * task_number.
     */
    int rejectCount = 1;
    HashMap params;
    //被驳回 任务id
    String taskCommitId;
    /**
     * Rebuilt on every submit tap. It holds either the presenter's selected reasons or only the
     * typed text.
     */
    List<String> rejectReasons;

    private void initRecyclerView() {
        recyclerView = findViewById(com.veldezo.neighbour.merchant_home.R.id.recyclerView);
        // Applies the injected layoutManager to the list, so it needs the injection to have run
        // first.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.veldezo.neighbour.merchant_home.R.layout.merchant_activity_reject;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
        // getStringExtra gives null when the extra is absent. The value is sent unchanged as
        // taskCommitIds on submit.
        taskCommitId = getIntent().getStringExtra("task_commitId");
        n.b("驳回任务id 批量" + taskCommitId);
        rejectCount += u.a(taskCommitId, ",");
        n.b("驳回任务id 批量 数量" + rejectCount);

        initRecyclerView();
        recyclerView.setAdapter(adapter);
        mPresenter.requestData();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        com.veldezo.neighbour.merchant_home.di.component.DaggerMerchantRejectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectActivity(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void startPassActivity() {
        // Uses activity, the reference saved in initData, as the context, so this must not be
        // called before initData.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/merchant_home/PassActivity")
                .withInt("task_number", rejectCount)
                .navigation(activity);
    }

    @OnClick(R.id.tv_btn_check)
    public void onClick(View view) {
        if (view.getId() == com.veldezo.neighbour.merchant_home.R.id.tv_btn_check) {
            //提交按钮 点击
            n.b("滴滴");
            // A new list is made on each tap, so reasons from an earlier tap never carry over.
            rejectReasons = new ArrayList<>();
            rejectReasons.addAll(mPresenter.getSelectedReasons());//选中的原因
            String reasonText = rejectEt.getText().toString().trim();
            // Stops when there is neither typed text (after trimming) nor any selected reason.
            if (TextUtils.isEmpty(reasonText) && rejectReasons.size() == 0) {
                com.vondear.rxtool.b.a_2.e("请选择或输入驳回原因");
                return;//原因为空
            }
            // Typed text takes priority: it replaces all selected reasons, so the request carries
            // just that one reason.
            if (!TextUtils.isEmpty(reasonText)) {
                rejectReasons.clear();
                rejectReasons.add(reasonText);//输入框的内容
            }
            // Joins the list through its toString. For example, ["A", "B C"] prints as "[A, B C]";
            // the brackets are cut off and every space is removed, giving "A,BC". Spaces inside a
            // reason are dropped as well.
            String reason = rejectReasons.toString().substring(1, rejectReasons.toString().length() - 1).replace(" ", "");
            n.b(reason);
            // status is always sent as "2". The ids are passed exactly as they were read from the
            // intent.
            params = new HashMap<String, String>(2);
            //任务id
            params.put("taskCommitIds", taskCommitId);
            //状态
            params.put("status", "2");
            //驳回原因
            params.put("failReason", reason);

            mPresenter.submitReject(params);
        }
    }
}
