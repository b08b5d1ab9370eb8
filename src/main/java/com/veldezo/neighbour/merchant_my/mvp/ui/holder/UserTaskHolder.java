/*
 * Binds one of three entity types to a user-task row, choosing the branch by the item's runtime
 * type: draw entries (taskType 1), commit entries under review (2) or enrollment entries (3). Each
 * branch fills time, title, commission and logo, sets visibilities and the background, and
 * installs new click listeners. These listeners either open the chat or task-detail screen through
 * ARouter, or forward the view and bind position to the holder's view-click callback. Only the
 * draw branch runs a one-second countdown over the draw time, which posts a refresh event when it
 * ends. The other two branches and onRelease cancel that countdown, so a recycled row stops
 * ticking for its previous item.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.vondear.rxtool.n;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.bean.EventMsg;
import me.jessyan.armscomponent.commonres.model.entity.TaskDrowBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.utils.RxBus;
import me.jessyan.armscomponent.commonres.utils.TimeUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

/**
 * Uses the raw BaseHolder, so setData receives an Object and must tell the kind apart itself; an
 * item of any other type leaves the row as it was.
 */
public class UserTaskHolder extends BaseHolder {

    /**
     * Both grow by one each time a draw entry is bound to this holder, including re-binds of the
     * same row; no other branch touches them.
     */
    int count = 0;
    private  List<Object> dataList;

    /**
     * 时间
     */
    private TextView createTimeView;

    /**
     *  推广任务等类型
     */
    private TextView classifyView;

    /**
     *  推广任务等类型 单价
     */
    private TextView priceView;

    /**
     *  标题
     */
    private TextView titleView;

    /**
     *  Logo
     */
    private ImageView logoView;

    /**
     *  剩余时间
     */
    private TextView remainTimeView;

    /**
     *  错误图标
     */
    private ImageView statusIcon;

    /**
     *  驳回原因
     */
    private TextView failureReasonView;

    /**
     *  取消
     */
    private TextView cancelView;

    /**
     * Visible only for draw entries, which have a running countdown; hidden for commit and
     * enrollment entries.
     */
    private Group finishTimeGroup;

    private LinearLayout itemLayout;

    /**
     * Shown only for a rejected commit whose isButton flag is true; every branch first hides it,
     * so a recycled row starts hidden.
     */
    private Button handUpAgainButton;
    /**
     * 倒计时
     */
    private TimeUtils.CountDownHelper countDownTimer;

    /**
     * IMAGE LOADER
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Set at the start of each branch; the detail and resubmit handlers check it, so a listener
     * left from an older bind only acts if the kind still matches.
     */
    private int taskType = 0;// 1 抽签中 2 审核 3 申请中

    public UserTaskHolder(View itemView) {
        super(itemView);
        createTimeView = itemView.findViewById(R.id.userTaskCreateTime);
        classifyView = itemView.findViewById(R.id.userTaskClassifyTitle);
        priceView = itemView.findViewById(R.id.userTaskPrice);
        titleView = itemView.findViewById(R.id.userTaskTitle);
        logoView = itemView.findViewById(R.id.userTaskLogo);
        remainTimeView = itemView.findViewById(R.id.userTaskRemanentTime);
        statusIcon = itemView.findViewById(R.id.imageView12);
        failureReasonView = itemView.findViewById(R.id.userTaskFailureReason);
        cancelView = itemView.findViewById(R.id.userTaskCancelTv);
        finishTimeGroup = itemView.findViewById(R.id.taskFinishTimeGroup);
        itemLayout = itemView.findViewById(R.id.userTaskItemLayout);
        handUpAgainButton = itemView.findViewById(R.id.userTaskHandUpAgain);

        // 设置加载图
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();

        // Created once per holder; only the draw branch appends to it.
        dataList = new ArrayList<>();
    }

    /**
     * Clears the logo image request and stops any countdown before the holder is dropped, then
     * sets classifyView to null.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        n.b("release");
        //销毁资源
        imageLoader.clear(appComponent.application(), ImageConfig.builder().imageViews(new ImageView[]{logoView}).build());
        cancelCountDown();
        classifyView = null;
    }

    /** Stops the draw countdown of the last bound item, if any. */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The draw branch replaces the countdown, while the commit and enrollment branches cancel it.
     * Every branch reassigns the itemView and logo click listeners, so no listener from a previous
     * item survives a rebind.
     */
    @Override
    public void setData(Object item, int position) {

        if (item instanceof TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean) {
            /*抽签中*/

            taskType = 1;
            handUpAgainButton.setVisibility(View.GONE);

            final TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean drowBean =
                    (TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean) item;

            /*record*/
            dataList.add(item);
            count++;

            itemView.setOnClickListener(v->openTaskDetailForDraw(drowBean, v));

            /*reset time*/
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeString = t.a(drowBean.getCreateTime(), simpleDateFormat);
            createTimeView.setText(timeString);

            /*reset information*/
            titleView.setText(drowBean.getCloudTaskDO().getTitle());
            // For example, a discount unit price of 1.5 gives "佣金：1.5元".
            priceView.setText(String.format("佣金：%s元",
                    drowBean.getCloudTaskDO().getDiscountUnitPrice()));

            /*class*/
            classifyView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FF337DF5));
            String typeTitle = drowBean.getCloudTaskDO().getTaskClassifyTitle();
            classifyView.setText(typeTitle);

            // When the template's classify id equals 4 the task's own logo is loaded; otherwise
            // the publishing user's logo is used, drawn as a circle.
            imageLoader.loadImage(itemView.getContext(),
                    ImageConfig.builder().isCircle(true)
                            .url(drowBean.getCloudTaskTemplate().getTaskClassifyId() == 4 ?
                                    drowBean.getCloudTaskDO().getLogo() :
                                    drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                            .imageView(logoView).build());

            statusIcon.setVisibility(View.GONE);
            failureReasonView.setVisibility(View.GONE);
            finishTimeGroup.setVisibility(View.VISIBLE);

            /*cancel setting*/
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(statusIcon.getContext().getString(R.string.public_cancel_task));
            // Forwards the position passed to setData, captured when the row was bound, rather
            // than the adapter position at click time.
            cancelView.setOnClickListener(v->reportItemTap(position,v));

            /*reset background image*/
            itemLayout.setBackgroundResource(R.drawable.public_white_10dp_bg);

            /*拿到抽签截止时间轮询显示剩余时间*/
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Runs drawTime seconds in one-second steps. For example, drawTime 90 gives a 90000 ms
            // run, and a tick with 45000 ms left shows formatDuration(45).
            countDownTimer = new TimeUtils.CountDownHelper(1000L * drowBean.getDrawTime(),1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainTimeView.setText(TimeUtils.formatDuration(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    remainTimeView.setText("");
                    // When the countdown ends the text is cleared and an EventMsg
                    // "personal_refresh_sign" is posted on the RxBus so a subscriber can reload
                    // the list.
                    RxBus.getInstance().post(new EventMsg("personal_refresh_sign"));
                }
            };
            // The timer starts at once on bind.
            countDownTimer.start();

            /*set logo**/
            logoView.setOnClickListener(v->openChatForDraw(drowBean, v));

        } else if (item instanceof TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) {
            // 审核

            handUpAgainButton.setVisibility(View.GONE);

            // Cancelling here matters because the row may last have shown a draw entry whose timer
            // would keep overwriting the remaining-time view.
            taskType = 2;
            cancelCountDown();

            /*转型*/
            final TaskExamineBean.DataBean.CloudTaskCommitDTOSBean examine = (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) item;

            /*实例化类*/
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            classifyView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FF337DF5));
            classifyView.setText(examine.getCloudTaskDO().getCloudTaskClassifyDO().getTitle());

            /*reset UI*/
            createTimeView.setText(t.a(examine.getCreateTime(), simpleDateFormat));
            titleView.setText(examine.getCloudTaskDO().getTitle());
            priceView.setText(String.format("佣金：%s元",
                    examine.getCloudTaskDO().getDiscountUnitPrice()));

            imageLoader.loadImage(itemView.getContext(),
                    ImageConfig.builder().isCircle(true)
                            .url(examine.getCloudTaskTemplate().getTaskClassifyId() == 4 ?
                                    examine.getCloudTaskDO().getLogo() :
                                    examine.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                            .imageView(logoView)
                            .build());

            /*reset UI*/
            handUpAgainButton.setOnClickListener(v->reportCommitTap(examine, position, v));
            // Both handlers forward a click only for rejected commits; the whole-row handler also
            // requires taskType 2.
            itemView.setOnClickListener(v->reportCommitClick(examine, position, v));

            /*重置背景*/
            itemLayout.setBackgroundResource(examine.getStatus() == RefreshCodes.COMMIT_STATUS_PASS
                    ? R.drawable.user_task_pass_background :
                    R.drawable.public_white_10dp_bg);

            /*reset UI*/
            if (examine.getStatus() == RefreshCodes.COMMIT_STATUS_REJECTED) {

                // A rejected commit shows the error icon and the "驳回原因：" text with the fail
                // reason; the resubmit button also depends on isButton.
                statusIcon.setVisibility(View.VISIBLE);
                failureReasonView.setVisibility(View.VISIBLE);
                handUpAgainButton.setVisibility(examine.isButton() ? View.VISIBLE : View.GONE);
                failureReasonView.setText(String.format("驳回原因：%s",
                        examine.getFailReason()));
            } else {
                statusIcon.setVisibility(View.GONE);
                failureReasonView.setVisibility(View.GONE);
            }

            // Commit rows never show cancel or the finish-time group.
            cancelView.setVisibility(View.GONE);
            finishTimeGroup.setVisibility(View.GONE);

            logoView.setOnClickListener(v->openChatForExamine(examine,v));
        }else if (item instanceof TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean) {
            /*申请中*/

            handUpAgainButton.setVisibility(View.GONE);

            taskType = 3;
            // Stops any draw countdown left by a previous bind of this holder.
            cancelCountDown();
            final TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean bean =
                    (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean) item;


            /*reset UI*/
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeString = t.a(bean.getCreateTime(), simpleDateFormat);
            createTimeView.setText(timeString);

            titleView.setText(bean.getCloudTaskDO().getTitle());

            priceView.setText(String.format("佣金：%s元", bean.getCloudTaskDO().getDiscountUnitPrice()));

            imageLoader.loadImage(itemView.getContext(),
                    ImageConfig.builder().isCircle(true)
                            .url(bean.getCloudTaskTemplate().getTaskClassifyId() == 4?
                                    bean.getCloudTaskDO().getLogo(): bean.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                            .imageView(logoView)
                            .build());

            /*显示不同情况UI*/
            if (bean.getStatus() == 0){/*未审核*/
                // Status 0 keeps the blue classify title and shows cancel; any other status shows
                // "被驳回" in red and hides cancel.
                classifyView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FF337DF5));
                classifyView.setText(bean.getCloudTaskDO().getTaskClassifyTitle());

                cancelView.setVisibility(View.VISIBLE);
            }else {/*驳回*/
                classifyView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FFFF2E2E));
                classifyView.setText("被驳回");

                cancelView.setVisibility(View.GONE);
            }
            statusIcon.setVisibility(View.GONE);
            // Reset here because a recycled row may still show the icon or reason from a rejected
            // commit.
            failureReasonView.setVisibility(View.GONE);//任务完成时间在申请页面不显示
            finishTimeGroup.setVisibility(View.GONE);

            // The label and listener are set even when cancel is hidden, and the listener forwards
            // the bind position to the callback.
            cancelView.setText(statusIcon.getContext().getString(R.string.public_cancel_apply));
            cancelView.setOnClickListener(v->reportItemClick(position,v));

            // Opens details only while taskType is still 3 when the click arrives.
            itemView.setOnClickListener(v->openTaskDetailForEnroll(bean,v));
            // Enrollment rows always use the plain white background, resetting any pass background
            // left by a commit row.
            itemLayout.setBackgroundResource(R.drawable.public_white_10dp_bg);

            logoView.setOnClickListener(v->openChatForEnroll(bean,v));
        }
    }

    /**
     * Opens the chat screen with the task publisher's username (as a string), name and logo, and
     * chatType 1. Its two siblings below build the same route from their own bean types.
     */
    private void openChatForDraw(TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean drowBean, View v) {
        n.b("聊一聊");
        ARouter.getInstance()
                .build("/merchant_msg/ChatActivity")
                .withString("userId", String.valueOf(drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNUsername()))
                .withString("nName", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNName())
                .withInt("chatType", 1)
                .withString("nLogo", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                .navigation(itemView.getContext());
    }

    private void openChatForEnroll(TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean drowBean, View v) {
        n.b("聊一聊");
        ARouter.getInstance()
                .build("/merchant_msg/ChatActivity")
                .withString("userId", String.valueOf(drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNUsername()))
                .withString("nName", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNName())
                .withInt("chatType", 1)
                .withString("nLogo", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                .navigation(itemView.getContext());
    }

    private void openChatForExamine(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean examine, View v) {
        n.b("聊一聊");
        ARouter.getInstance()
                .build("/merchant_msg/ChatActivity")
                .withString("userId", String.valueOf(examine.getCloudTaskDO().getCloudTaskUserDTO().getNUsername()))
                .withString("nName", examine.getCloudTaskDO().getCloudTaskUserDTO().getNName())
                .withInt("chatType", 1)
                .withString("nLogo", examine.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                .navigation(itemView.getContext());
    }

    /**
     * The detail route receives the task id, the classify type and template id, plus the
     * publisher's user id, name and logo.
     */
    private void openTaskDetailForDraw(TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean drowBean, View v) {
        if (taskType == 1) {/*抽签*/
            ARouter.getInstance().build("/user_home/TaskDetailsActivity")
                    .withInt("TASK_ID", drowBean.getTaskId())
                    .withInt("task_type", drowBean.getCloudTaskDO().getCloudTaskClassifyDO().getType())
                    .withInt("task_template_id", drowBean.getCloudTaskTemplate()
                            .getTaskTemplateId())
                    .withString("TASK_N_USER_ID", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNUsername())
                    .withString("TASK_N_USER_NAME", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNName())
                    .withString("nLogo", drowBean.getCloudTaskDO().getCloudTaskUserDTO().getNLogo())
                    .navigation(itemView.getContext());
        }
    }

    /**
     * Unlike the draw version, this passes the commit user's details and the template's
     * getTemplateId, fixes task_type at 1, and adds an int extra keyed "6001" with value 6002.
     */
    private void openTaskDetailForEnroll(TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean bean, View v) {
        if (taskType == 3) {
            ARouter.getInstance().build("/user_home/TaskDetailsActivity")
                    .withInt("TASK_ID", bean.getTaskId())
                    .withInt("task_template_id", bean.getCloudTaskTemplate().getTemplateId())
                    .withString("TASK_N_USER_ID",String.valueOf(bean.getCloudCommitUserDTO().getNUsername()))
                    .withString("TASK_N_USER_NAME", String.valueOf(bean.getCloudCommitUserDTO().getNName()))
                    .withString("nLogo", bean.getCloudCommitUserDTO().getNLogo())
                    .withInt("task_type", 1)
                    .withInt("6001", 6002)
                    .navigation(itemView.getContext());
        }
    }

    /**
     * Used by the enrollment cancel view; passes the position captured at bind time.
     */
    private void reportItemClick(int position, View v) {
        mOnViewClickListener.onViewClick(v,position);
        n.b("UserTaskHolder   点2");
    }


    /**
     * Used by the draw cancel view; passes the position captured at bind time.
     */
    private void reportItemTap(int position, View v) {
        mOnViewClickListener.onViewClick(v,position);
        //点击抽签取消
        n.b("UserTaskHolder   点");
    }

    /**
     * Resubmit button handler; ignores clicks unless the bound commit is rejected.
     */
    private void reportCommitTap(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean examine, int position, View v) {
        if (examine.getStatus() == RefreshCodes.COMMIT_STATUS_REJECTED) {
            mOnViewClickListener.onViewClick(v,position);
        }
    }

    /**
     * Row click handler for commits; forwards only when the commit is rejected and the holder
     * still shows a commit entry.
     */
    private void reportCommitClick(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean examine, int position, View v) {
        if (examine.getStatus() == RefreshCodes.COMMIT_STATUS_REJECTED && taskType == 2) {
            // 重新提交
            mOnViewClickListener.onViewClick(v,position);
        }
    }

}
