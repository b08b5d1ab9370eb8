/*
 * Shows a refreshable list of the latest tasks and sends taps on a task to a chat screen, a task
 * application, or a task detail screen. initData wires the recycler view and the refresh layout,
 * then asks the presenter for the task list with an empty parameter map and the code 9002; the
 * refresh layout's two listeners repeat that request. Results come back through the TaskView
 * callbacks, which open details, ask for confirmation, or update the refresh layout. The tapped
 * item and its row are kept in selectedTask and position so that onActivityResult for request 6001
 * can mark that one item drawn and redraw its row.
 */
package com.veldezo.neighbour.user_home.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.di.UserHomeComponentImpl;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.presenter.UserHomePresenter;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.dialog.CommonDialog;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import timber.log.Timber;

@Route(path = "/user_home/LatestTaskActivity")
public class LatestTaskActivity extends MyBaseActivity<UserHomePresenter> implements View.OnClickListener,
        TaskContract.TaskView {

    RecyclerView.LayoutManager layoutManager;
    /**
     * Must be non-null by the time initData runs, because initData attaches it to the list and
     * sets its click listener without a check.
     */
    TaskAdapter adapter;
    RecyclerView recyclerView;
    j refreshLayout;
    LatestTaskActivity activity;
    /**
     * Set on every tap in handleTaskClick and read in onActivityResult; it stays null until the
     * first tap, which is why the result handler checks for null.
     */
    TaskBean.DataBean.CloudTaskDTOSBean selectedTask;
    int position;
    /**
     * Replaced with a new empty map, with capacity 1, before each list request; nothing in this
     * class puts entries into it.
     */
    HashMap requestParams;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.user_activity_latest_task;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the module component from the app component with this activity as its view, then
        // injects this activity's fields.
        UserHomeComponentImpl.builder().setAppComponent(appComponent).setView(this).build().inject(this);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showTaskCreated(int taskId, int templateId, String userId, String userName, String nLogo) {
        // Starts the detail screen for a result with request code 777; onActivityResult only acts
        // on 6001, so returning from here marks no row.
        ARouter.getInstance().build("/user_home/TaskDetailsActivity").withInt("TASK_ID", taskId).withInt("task_template_id", templateId)
                .withString("TASK_N_USER_ID", userId).withString("TASK_N_USER_NAME", userName).withString("nLogo", nLogo).navigation(activity, 777);
    }

    @Override
    public void showTaskUpdate(int taskId, int position, int templateId, String userId, String userName, String logo) {
        n.b("任务提示弹窗");
        // Confirming calls confirmTaskRequest, which applies with position -1, so no particular
        // row is tied to that application.
        new CommonDialog.Builder(activity).setTitle(String.format(getString(R.string.public_task_hint_only_one)))
                .setFirstButton(getString(R.string.public_cancel), (v) -> dismissHint(v))
                .setSecondButton(getString(R.string.public_confirm), v -> confirmTaskRequest(taskId, templateId, userId, userName, logo, v)).show();
    }

    @Override
    public void showTaskClassifies(List<TaskClassify.DataBean> data) {

    }

    @Override
    public void showUpdateInfo(CheckUpdate data) {

    }

    @Override
    public void showNoMoreData() {
        refreshLayout.c();
    }

    @Override
    public void finishRefresh() {
        Timber.tag(TAG).w("hideLoading");
        refreshLayout.a();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finishLoadMore() {
        refreshLayout.b();
    }

    @Override
    public void showError() {
        // Makes the same call on the refresh layout as showNoMoreData.
        refreshLayout.c();
    }

    @Override
    public void showEmpty() {

    }

    public void showRefresh() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set first because showTaskCreated, showTaskUpdate and the chat route use activity as
        // their navigation context.
        activity = this;
        initRecyclerView();
        initRefreshLayout();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<TaskBean.DataBean.CloudTaskDTOSBean>) (view, viewType, data, position) -> handleTaskClick(view, viewType, data, position));
        requestParams = new HashMap(1);
        // The first load passes false, the same value the load-more listener passes; only the
        // refresh listener passes true.
        mPresenter.requestTaskList(false, requestParams, 9002);
    }
    private static void dismissHint(View view) {

    }

    private void handleTaskClick(View view, int viewType, TaskBean.DataBean.CloudTaskDTOSBean data, int position) {
        selectedTask =data;
        this.position = position;
        // Only classify type 1 is handled in place by the view that was tapped; any other type
        // asks the presenter for the task's details instead.
        if(data.getCloudTaskClassifyDO().getType()==1){
            if (view.getId() == R.id.user_tv_chat) {
                n.b(" 聊聊 ");
                // Returns without opening a chat when the task's user id equals the cached user's
                // id.
                if(data.getNUserId()==App.getCachedUser().getNId()){
                    com.vondear.rxtool.b.a_2.b("不能和自己聊天");
                    return;
                }
                ARouter.getInstance().build("/merchant_msg/ChatActivity").withString("userId", String.valueOf(data.getCloudUserDTO().getNUsername()))
                        .withInt("chatType", 1)
                        .withString("nName", data.getCloudUserDTO().getNName())
                        .withString("nLogo", data.getCloudUserDTO().getNLogo()).navigation(activity);
            } else if (view.getId() == R.id.user_tv_try) {
                n.b(" 试试 ");
                // Here the cached user's id is compared with the id on the task's user record
                // rather than with the task's own user id field used for chat.
                if(App.getCachedUser().getNId()==data.getCloudUserDTO().getNId()){
                    com.vondear.rxtool.b.a_2.e("不可报名自己的任务");
                    return;
                }
                // TextUtils.isEmpty treats null and "" alike; either one sends the user to
                // WriteAliNameActivity, and this tap does not apply for the task.
                if(TextUtils.isEmpty(App.getCachedUser().getTaobaoMemberName())){
                    RouterUtils.navigation("/merchant_my/WriteAliNameActivity");
                }else{
                    // Passes the real row position, unlike confirmTaskRequest, which passes -1.
                    this.mPresenter.applyTask(data.getTaskId(), position,
                            data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId(), data.getCloudUserDTO().getNUsername(),data.getCloudUserDTO().getNName(), data.getCloudUserDTO().getNLogo());
                }

            } else {
                // Resolve the routed activity class so it can be started for a result
                Postcard postcard = ARouter.getInstance().build("/user_home/TaskDetailsActivity");
                // completion looks up the route table and fills in the postcard's destination
                // class, so a plain explicit Intent can be built and started for a result with
                // this activity's own request code.
                LogisticsCenter.completion(postcard);
                Class destination = postcard.getDestination();
                Intent intent = new Intent(this, destination);
                intent.putExtra("TASK_ID", data.getTaskId());
                intent.putExtra("task_template_id", data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId());
                // String.valueOf makes these extras Strings, the same type that showTaskCreated
                // sends under these keys.
                intent.putExtra("TASK_N_USER_ID", String.valueOf(data.getCloudUserDTO().getNUsername()));
                intent.putExtra("TASK_N_USER_NAME", String.valueOf(data.getCloudUserDTO().getNName()));
                // task_type is sent only on this path; showTaskCreated does not send it.
                intent.putExtra("task_type", data.getCloudTaskClassifyDO().getType());
                intent.putExtra("nLogo", data.getCloudUserDTO().getNLogo());
                intent.putExtra("6001", 6001);
                // Request code 6001 is what onActivityResult matches to mark the tapped row drawn.
                startActivityForResult(intent, 6001);
            }
        }else{
            n.b("任务id fff  " +data.getTaskId());
            mPresenter.requestTaskDetail(data.getTaskId(), data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId(), data.getCloudUserDTO().getNUsername(),data.getCloudUserDTO().getNName(),data.getCloudUserDTO().getNLogo());
        }

    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        // false means item changes may change the list's size, so the RecyclerView measures itself
        // again after they happen.
        recyclerView.setHasFixedSize(false);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The b override sends true and the a override sends false as the first argument; each
        // builds a new empty map first and uses the same code, 9002.
        refreshLayout.a(new e() {
            @Override
            public void b(@NonNull j refreshLayout) {
                n.b("onRefresh");
                requestParams = new HashMap(1);
                mPresenter.requestTaskList(true, requestParams, 9002);

            }

            @Override
            public void a(@NonNull j refreshLayout) {
                n.b("onLoadMore");
                requestParams = new HashMap(1);
                mPresenter.requestTaskList(false, requestParams, 9002);
            }
        });
    }

    private void confirmTaskRequest(int taskId, int templateId, String userId, String userName, String logo, View v) {

        this.mPresenter.applyTask(taskId, -1, templateId, userId, userName,logo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        n.b("requestCode"+requestCode);
        n.b("resultCode"+resultCode);
        n.b("data"+data);
        // All three must hold: for example, tapping row 3 stores that item and 3, and when details
        // returns RESULT_OK the item's draw flag is set and only row 3 is rebound.
        if(requestCode==6001&&resultCode== Activity.RESULT_OK&&selectedTask!=null){
            selectedTask.setDraw(true);
            adapter.notifyItemChanged(position);
        }
    }
}
