/*
 * Binds one promotion-task record to a list row and routes clicks on that row back to the adapter.
 * The constructor looks up every child view once and fetches the image loader from the app
 * component. It also points the row and four of its buttons at one shared listener, which forwards
 * the clicked view and its current adapter position to the holder's view-click callback. setData
 * fills the texts and the logo. It then uses the task status to choose the buttons and the normal
 * or failure group, and uses the classify template id to choose the price unit, the count and
 * system labels or the detail text. Because holders are recycled, each status branch sets the
 * visibility of the buttons, icons and both groups explicitly, overwriting whatever an earlier row
 * left there.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;

import java.text.SimpleDateFormat;

import me.jessyan.armscomponent.commonres.utils.RoundedCornersTransformation;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

/**
 * 推广任务
 */
public class GeneralizeTaskHolder extends BaseHolder<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> {

    /**
     * 分类
     */
    private TextView classifyView;
    /**
     * 创建时间
     */
    private TextView createTimeView;

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 图标
     */
    private ImageView logoView;

    /**
     * 单价
     */
    private TextView priceView;

    /***
     * 关闭任务
     */
    private Button cancelButton;

    /**
     * 下载情况
     */
    private TextView downloadsTitleView;

    /**
     * Total count shown beside the download title; it is made visible and filled only when the
     * template id is 2, and hidden for every other template.
     */
    private TextView allDownloadsView;

    /**
     * 下载总数
     */
    private TextView downloadsView;

    /**
     * 系统类型
     */
    private TextView systemView;

    /**
     * 系统的修饰
     */
    private TextView systemTitleView;

    /**
     * 总金额
     */
    private TextView totalPriceView;

    /**
     * 修改数量
     */
    private Button updateNumButton;

    /**
     * 修改价格
     */
    private Button updatePriceButton;
    /**
     * 错误图标
     */
    private ImageView errorIcon;
    /**
     * 剩余次数
     */
    private TextView remainView;

    /**
     * Two mutually exclusive groups: the failure group is shown only for tasks that failed
     * checking, and the normal group is shown for the other handled statuses.
     */
    private Group failureGroup;
    private Group normalGroup;

    /**
     * Total shown inside the failure group, formatted as "合计:" followed by the task's total price.
     */
    private TextView failureTotalPriceView;

    /**
     * Holds the task's fail reason; it is set only in the check-failed branch.
     */
    private TextView failureReasonView;

    /**
     * Sends its clicks through the shared listener like the other buttons, so the receiver tells
     * the buttons apart by view id.
     */
    private Button failureButton;
    /**
     * IMAGE LOADER
     */
    private AppComponent appComponent;
    /**
     * Taken from the app component in the constructor and reused by every setData call on this
     * holder.
     */
    private ImageLoader imageLoader;

    /**
     * Every field lookup and listener hookup happens here once, so setData only needs to change
     * texts and visibility on each bind.
     */
    public GeneralizeTaskHolder(View itemView) {
        super(itemView);
        classifyView = itemView.findViewById(R.id.generalizeTaskClassify);
        createTimeView = itemView.findViewById(R.id.generalizeTaskCreate);
        titleView = itemView.findViewById(R.id.generalizeTaskTitle);
        logoView = itemView.findViewById(R.id.generalizeTaskLogo);
        priceView = itemView.findViewById(R.id.generalizeTaskPrice);
        cancelButton = itemView.findViewById(R.id.generalizeTaskCancelTaskBtn);
        downloadsTitleView = itemView.findViewById(R.id.generalizeTaskDownloadsTitle);
        allDownloadsView = itemView.findViewById(R.id.generalizeTaskAllDownloads);
        downloadsView = itemView.findViewById(R.id.generalizeTaskDownloads);
        systemView = itemView.findViewById(R.id.generalizeTaskSystem);
        systemTitleView = itemView.findViewById(R.id.generalizeTaskSystemTitle);
        totalPriceView = itemView.findViewById(R.id.generalizeTaskTotalPrice);
        updateNumButton = itemView.findViewById(R.id.generalizeTaskUpdateNumBtn);
        updatePriceButton = itemView.findViewById(R.id.generalizeTaskUpdatePriceBtn);
        errorIcon = itemView.findViewById(R.id.checkErrorIcon);
        remainView = itemView.findViewById(R.id.generalizeTaskRemain);
        failureGroup = itemView.findViewById(R.id.failureItemGroup);
        normalGroup = itemView.findViewById(R.id.normalItemGroup);
        failureTotalPriceView = itemView.findViewById(R.id.failureTotalPrice);
        failureReasonView = itemView.findViewById(R.id.failureReason);
        failureButton = itemView.findViewById(R.id.generalizeTaskFailureBtn);

        /*设置监听*/
        failureButton.setOnClickListener(clickListener);
        updateNumButton.setOnClickListener(clickListener);
        updatePriceButton.setOnClickListener(clickListener);
        // The whole row also uses the shared listener, so a click on empty row space reaches the
        // same callback with the row view itself as v.
        itemView.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // 设置加载图
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        // Resolved from the item view's context, so the holder needs a context that can supply the
        // app component.
        imageLoader = appComponent.imageLoader();
    }

    /**
     * Reads the adapter position at click time rather than keeping the position given to setData,
     * so the callback gets the row's place when it is tapped.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mOnViewClickListener.onViewClick(v, getAdapterPosition());
        }
    };

    /**
     * Expects a non-null classify object with a template and a non-null user DTO on the item,
     * because both are dereferenced without checks.
     */
    @Override
    public void setData(MyGeneralizeTask.DataBean.CloudTaskDTOSBean item, int position) {
        /*时间处理*/
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = t.a(item.getCreateTime(), simpleDateFormat);
        createTimeView.setText(timeString);

        titleView.setText(item.getTitle());

        classifyView.setText(item.getCloudTaskClassifyDO().getTitle());// 任务类型

        //加载图片
        imageLoader.loadImage(itemView.getContext(),
                ImageConfig.builder()
                        .transformation(new RoundedCornersTransformation(itemView.getContext(),10))
                        .url(item.getCloudUserDTO().getNLogo())
                        .imageView(logoView)
                        .build());


        // Finished, closed and expired tasks share one layout: only the update-price button stays,
        // relabelled "再推一次". The same button shows other labels in other states, so a click on it
        // alone does not tell which action was meant.
        if (item.getStatus() == RefreshCodes.TASK_STATUS_FINISHED
                || item.getStatus() == RefreshCodes.TASK_STATUS_CLOSED
                || item.getStatus() == RefreshCodes.TASK_STATUS_EXPIRED
        ) { // 可再推一次的任务

            updateNumButton.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);

            updatePriceButton.setVisibility(View.VISIBLE);
            updatePriceButton.setText("再推一次");

            remainView.setVisibility(View.GONE);

            normalGroup.setVisibility(View.VISIBLE);
            failureGroup.setVisibility(View.GONE);

            cancelButton.setVisibility(View.GONE);

        } else if (item.getStatus() == RefreshCodes.TASK_STATUS_CHECK_FAILED) {
            // 审核未通过
            updateNumButton.setVisibility(View.GONE);
            // The check-failed state swaps to the failure group, shows the error icon, and hides
            // every action button except the failure button inside that group.
            errorIcon.setVisibility(View.VISIBLE);
            updatePriceButton.setText("重新编辑");

            remainView.setVisibility(View.GONE);
            updatePriceButton.setVisibility(View.GONE);

            failureGroup.setVisibility(View.VISIBLE);
            normalGroup.setVisibility(View.GONE);
            // For example, a total price of 120 gives "合计:120".
            failureTotalPriceView.setText(String.format("合计:%s",item.getTotalPrice()));
            failureReasonView.setText(item.getFailReason());

            cancelButton.setVisibility(View.GONE);
        } else if (item.getStatus() == RefreshCodes.TASK_STATUS_ONGOING) {
            // 进行中

            updateNumButton.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);

            normalGroup.setVisibility(View.VISIBLE);
            failureGroup.setVisibility(View.GONE);

            // 根据剩余次数变化展示
            remainView.setText(String.format(itemView.getContext().getString(R.string.public_merchant_generalize_task_remain) + "%s次", item.getReceiveNum()));
            // Only the ongoing state shows the remaining count. Its text joins the string resource
            // with "%s次" and formats it with the receive number, so a receive number of 5 yields
            // the resource text followed by "5次".
            remainView.setVisibility(View.VISIBLE);

            updatePriceButton.setVisibility(View.VISIBLE);
            updatePriceButton.setText("修改单价");

            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(itemView.getContext().getString(R.string.public_merchant_generalize_close_task));
        } else if (item.getStatus() == RefreshCodes.TASK_STATUS_CHECKING) {
            // 待审核

            updateNumButton.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            remainView.setVisibility(View.GONE);

            // The waiting-for-check state shows the same update buttons as ongoing, but hides the
            // remaining count and gives the cancel button the cancel-check label.
            updatePriceButton.setVisibility(View.VISIBLE);
            updatePriceButton.setText("修改单价");

            normalGroup.setVisibility(View.VISIBLE);
            failureGroup.setVisibility(View.GONE);

            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(itemView
                    .getContext()
                    .getString(R.string.public_merchant_generalize_cancel_task_check));

        }

        // This second branch depends only on the template id, not on status, so it runs after any
        // status branch and also when no status branch matched.
        if (item.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId() == 2) {
            /*下载类型*/
            downloadsTitleView.setText(itemView.getContext().getResources().getString(R.string.public_merchant_generalize_task_all_download));
            downloadsTitleView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FFB2B2B2));
            // Per-use price unit for this template; for example, a unit price of 0.5 gives
            // "0.5元/次".
            priceView.setText(String.format("%s元/次", item.getUnitPrice()));

            allDownloadsView.setVisibility(View.VISIBLE);
            allDownloadsView.setText(String.valueOf(item.getTotal()));

            systemTitleView.setVisibility(View.VISIBLE);
            systemView.setVisibility(View.VISIBLE);
            String systemType;
            // Maps the system classify to the Android or iOS string; any other value, including an
            // unexpected one, shows "所有".
            if (item.getSystemClassify() == RefreshCodes.SYSTEM_ANDROID) {
                systemType = itemView.getContext().getString(R.string.public_merchant_find_task_money_download_type_android);
            } else if (item.getSystemClassify() == RefreshCodes.SYSTEM_IOS) {
                systemType = itemView.getContext().getString(R.string.public_merchant_find_task_money_download_type_ios);
            } else {
                systemType = "所有";
            }
            systemView.setText(systemType);

        } else if (item.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId() == 4) {
            // The total is appended straight after the resource text, so a total of 20 shows as
            // that text followed by "20", and the separate count view is hidden.
            downloadsTitleView.setText(itemView.getContext().getResources().getString(R.string.public_merchant_generalize_task_all_read) + String.valueOf(item.getTotal()));
            downloadsTitleView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FFB2B2B2));
            priceView.setText(String.format("%s元/单", item.getUnitPrice()));

            allDownloadsView.setVisibility(View.GONE);
            systemTitleView.setVisibility(View.GONE);
            systemView.setVisibility(View.GONE);

        } else {
            priceView.setText(String.format("%s元/单", item.getUnitPrice()));

            // Joins the detail of each table entry with a trailing space, so two details "A" and
            // "B" give "A B ". A null list leaves the title empty, shown in the blue colour
            // instead of grey.
            StringBuilder stringBuilder = new StringBuilder();
            if (item.getTableDTOS() != null) {
                for (int i = 0; i < item.getTableDTOS().size(); i++) {
                    stringBuilder.append(item.getTableDTOS().get(i).getDetail())
                            .append(" ");
                }
            }
            downloadsTitleView.setTextColor(itemView.getContext()
                    .getResources()
                    .getColor(R.color.public_color_FF337DF5));
            downloadsTitleView.setText(stringBuilder.toString());

            allDownloadsView.setVisibility(View.GONE);
            systemTitleView.setVisibility(View.GONE);
            systemView.setVisibility(View.GONE);

        }

        // Applied to every template. For example, a total of 30 and a total price of 15 show "15元"
        // and "X30".
        totalPriceView.setText(String.format("%s元", item.getTotalPrice()));
        downloadsView.setText(String.format("X%s", item.getTotal()));
    }


}
