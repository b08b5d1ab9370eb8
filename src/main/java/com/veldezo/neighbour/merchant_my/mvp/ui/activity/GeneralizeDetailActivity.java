/*
 * Shows the details of one promotion task. The task arrives as the serializable "TASK_OBJ" intent
 * extra, its id is passed to the injected presenter's loadDetails, and the presenter answers
 * through showTaskDetails. Views come from two sources: ButterKnife fields bound in onCreate, and
 * further views looked up by id in initData, some of them inside the included read/download
 * layout. showTaskDetails picks the visible sections from the task template id and then fills the
 * tags, status, price, title, body and logo. The list, refresh and loading callbacks of the view
 * contract are left empty.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerGeneralizeDetailComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.presenter.GeneralizeDetailPresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public class GeneralizeDetailActivity extends MyBaseActivity<GeneralizeDetailPresenter> implements MyGeneralizeContract.View2 {
    @BindView(R2.id.generalizeDetailTaskLogo)
    ImageView generalizeDetailTaskLogo;
    @BindView(R2.id.generalizeDetailTaskTitle)
    TextView generalizeDetailTaskTitle;
    @BindView(R2.id.taskFinishNum)
    TextView taskFinishNum;
    @BindView(R2.id.generalizeDetailTaskStatus)
    TextView generalizeDetailTaskStatus;
    @BindView(R2.id.generalizeDetailTaskAppDetail)
    TextView generalizeDetailTaskAppDetail;
    @BindView(R2.id.generalizeDetailTaskDetail)
    TextView generalizeDetailTaskDetail;
    @BindView(R2.id.generalizeDetailRecycle)
    RecyclerView generalizeDetailRecycle;
    @BindView(R2.id.merchant_tagFlowLayout)
    TagFlowLayout merchantTagFlowLayout;
    @BindView(R2.id.generalizeDetailDownloadSystem)
    TextView generalizeDetailDownloadSystem;
    @BindView(R2.id.generalizeDetailDownloadPrice)
    TextView generalizeDetailDownloadPrice;
    @BindView(R2.id.generalizeDetailDownloadNum)
    TextView generalizeDetailDownloadNum;
    @BindView(R2.id.generalizeDetailDownloadStandardPart)
    ConstraintLayout generalizeDetailDownloadStandardPart;
    @BindView(R2.id.generalizeTaskOrderPrice)
    TextView generalizeTaskOrderPrice;
    @BindView(R2.id.billingDetailLayout)
    ConstraintLayout billingDetailLayout;
    @BindView(R2.id.generalizeDetailTaskStandardSinglePrice)
    TextView generalizeDetailTaskStandardSinglePrice;
    @BindView(R2.id.generalizeDetailTaskStandardLimitNum)
    TextView generalizeDetailTaskStandardLimitNum;
    @BindView(R2.id.GeneralizeTaskStandard)
    ConstraintLayout GeneralizeTaskStandard;
    /**
     * The views from here to equationText are not ButterKnife fields: initData looks them up by
     * id, so they stay null until initData has run.
     */
    ConstraintLayout tagLayout;
    Group goodsPriceGroup;

    TextView goodsSinglePriceText;
    TextView goodsLimitNumText;
    TextView goodsPriceText;
    EditText downloadUrlEdit;
    TextView urlTitleText;
    Group publicGroup;
    ConstraintLayout readDownloadLayout;
    TextView equationText;

    RecyclerView.LayoutManager layoutManager;
    /**
     * Set in initData and used by the tag adapter's getView to inflate each tag item.
     */
    LayoutInflater inflater;
    TagAdapter tagAdapter;

    ImageAdapter adapter;
    /**
     * The task handed over by the launching screen; only its id is used, to request the full
     * details.
     */
    MyGeneralizeTask.DataBean.CloudTaskDTOSBean task;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_generalize_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getString(R.string.public_merchant_generalize_detail_title);
        setTitle(title);
        equationText = findViewById(R.id.generalizeTaskEquation);
        goodsPriceText = findViewById(R.id.generalizeDetailTaskGoodsPrice);
        goodsPriceGroup = findViewById(R.id.goodsPriceGroup);
        goodsSinglePriceText = findViewById(R.id.textView38);
        goodsLimitNumText = findViewById(R.id.textView39);
        tagLayout = findViewById(R.id.generalizeTaskTagLayout);
        readDownloadLayout = findViewById(R.id.user_include_read_download);
        // These three lookups search only inside the included layout, so their ids resolve
        // relative to readDownloadLayout rather than the whole window.
        publicGroup = readDownloadLayout.findViewById(R.id.public_group);
        downloadUrlEdit = readDownloadLayout.findViewById(R.id.merchant_et_download);
        urlTitleText = readDownloadLayout.findViewById(R.id.task_tv_url_title);
        initRecyclerView();
        inflater = LayoutInflater.from(this);
        generalizeDetailRecycle.setAdapter(adapter);
        // getSerializableExtra returns null when "TASK_OBJ" is missing, and the next line then
        // throws NullPointerException on getTaskId.
        task = (MyGeneralizeTask.DataBean.CloudTaskDTOSBean) getIntent().getSerializableExtra("TASK_OBJ");
        // Starts the detail load; the result comes back through showTaskDetails, which fills the
        // views found above.
        mPresenter.loadDetails(task.getTaskId());
    }

    private void initRecyclerView() {
        // Lets ArmsUtils set up the image list using the layoutManager field.
        ArmsUtils.configRecyclerView(generalizeDetailRecycle, layoutManager);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // view(this) on the builder hands this activity in as the view, and the final inject
        // fills mPresenter.
        DaggerGeneralizeDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Returns this activity; showTaskDetails uses it as the Glide context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }

    /**
     * The refresh, paging, empty, error and task-action callbacks below do nothing on this screen.
     */
    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onLoadMoreStart() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoMoreData() {
    }

    @Override
    public void onTaskRemoved() {
    }

    @Override
    public void onTaskSubmitted() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through GeneralizeDetailActivity_ViewBinding after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void showUser(User user) {

    }

    /**
     * Null data leaves the screen unchanged. Otherwise the template id picks the sections to show,
     * and the steps after the branch fill the fields shared by every template. The chain
     * getCloudTaskClassifyDO().getCloudTaskTemplate() is used without checks, so a null at either
     * step throws.
     */
    @Override
    public void showTaskDetails(TaskDetailsBean.DataBean data) {
        if (data != null) {
            // Template 2 shows the download standard part and hides both the generic standard part
            // and the read/download layout.
            if (data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId() == 2) {
                //下载
                generalizeDetailDownloadStandardPart.setVisibility(View.VISIBLE);
                generalizeDetailTaskAppDetail.setText(data.getCloudTaskClassifyDO().getDetail());
                GeneralizeTaskStandard.setVisibility(View.GONE);
                // The system classification is compared with RefreshCodes constants; any other
                // value shows a fixed label meaning all systems.
                if (data.getSystemClassify() == RefreshCodes.SYSTEM_ANDROID) {
                    //安卓
                    generalizeDetailDownloadSystem.setText(getString(R.string.public_merchant_find_task_money_download_type_android));
                } else if (data.getSystemClassify() == RefreshCodes.SYSTEM_IOS) {
                    //苹果
                    generalizeDetailDownloadSystem.setText(getString(R.string.public_merchant_find_task_money_download_type_ios));
                } else {
                    generalizeDetailDownloadSystem.setText("所有");
                }

                /**
                 * 已下载多少次
                 */
                taskFinishNum.setText(String.format("已下载:%s次",data.getFinishNum()));


                // A unit price of 0.5 shows as 0.5元/次, and a total of 100 shows as 100次.
                generalizeDetailDownloadPrice.setText(String.format("%s元/次", data.getUnitPrice()));
                generalizeDetailDownloadNum.setText(String.format("%s次", data.getTotal()));
                equationText.setText(getString(R.string.public_merchant_generalize_detail_price_notice_msg));
                readDownloadLayout.setVisibility(View.GONE);
            } else {
                // Every template other than 2 reaches the shared steps after this inner branch: it
                // shows the standard single price and limit and hides the download part.
                if (data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId() == 1) {
                    //商品推广
                    goodsPriceGroup.setVisibility(View.VISIBLE);
                    tagLayout.setVisibility(View.VISIBLE);
                    goodsSinglePriceText.setText(getString(R.string.public_merchant_generalize_detail_goods_single_price));
                    goodsLimitNumText.setText(getString(R.string.public_merchant_generalize_detail_goods_limit_num));
                    goodsPriceText.setText(String.valueOf(data.getCostPrice()));
                    readDownloadLayout.setVisibility(View.GONE);
                    equationText.setText(getString(R.string.public_merchant_generalize_detail_price_equation_goods));
                } else if (data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId() == 4) {
                    //阅读推广
                    goodsPriceGroup.setVisibility(View.GONE);
                    tagLayout.setVisibility(View.GONE);
                    equationText.setText(getString(R.string.public_merchant_generalize_detail_price_read));
                    //设置title字体颜色
                    urlTitleText.setTextColor(getResources().getColor(R.color.public_color_black3));
                    urlTitleText.setText(getString(R.string.public_article_link));
                    //展示EditText
                    downloadUrlEdit.setText(data.getDownloadUrl());
                    downloadUrlEdit.setTextColor(getResources().getColor(R.color.public_color_FF5F5F6B));
                    // Disabled so the link can be read but not edited.
                    downloadUrlEdit.setEnabled(false);
                    publicGroup.setVisibility(View.GONE);
                    readDownloadLayout.setVisibility(View.VISIBLE);
                } else {
                    // Any other template id shows the tag layout without the goods price group.
                    tagLayout.setVisibility(View.VISIBLE);
                    goodsPriceGroup.setVisibility(View.GONE);
                    equationText.setText(getString(R.string.public_merchant_generalize_detail_price_common));
                    readDownloadLayout.setVisibility(View.GONE);
                }
                // Same format as the download price: a unit price of 2 shows as 2元/次.
                generalizeDetailTaskStandardSinglePrice.setText(String.format("%s元/次", data.getUnitPrice()));
                generalizeDetailDownloadStandardPart.setVisibility(View.GONE);
                GeneralizeTaskStandard.setVisibility(View.VISIBLE);
                generalizeDetailTaskStandardLimitNum.setText(String.valueOf(data.getTotal()));
            }
            // A new adapter is built from getTableDTOS on each call. Each item is cast to
            // TableDTOSBean and its getDetail text is shown in a public_item_tag_detail view.
            tagAdapter = new TagAdapter(data.getTableDTOS()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // attachToRoot is false, so the parent only supplies layout params and the
                    // flow layout adds the returned view itself.
                    ConstraintLayout layout =  (ConstraintLayout) inflater.inflate(R.layout.public_item_tag_detail, merchantTagFlowLayout, false);
                    TextView textView2 = layout.findViewById(R.id.textView);
                    textView2.setText(((TaskDetailsBean.DataBean.TableDTOSBean) o).getDetail());
                    return layout;
                }
            };
            merchantTagFlowLayout.setAdapter(tagAdapter);
            int status = data.getStatus();
            // Codes 0 to 3 map to the labels under review, promoting, review failed and ended. Any
            // other value leaves the status text unchanged.
            switch (status) {
                case 0:
                    generalizeDetailTaskStatus.setText("审核中");
                    break;
                case 1:
                    generalizeDetailTaskStatus.setText("推广中");
                    break;
                case 2:
                    generalizeDetailTaskStatus.setText("审核失败");
                    break;
                case 3:
                    generalizeDetailTaskStatus.setText("已结束");
                    break;
            }
            generalizeTaskOrderPrice.setText(String.valueOf(data.getTotalPrice()));
            generalizeDetailTaskTitle.setText(data.getTitle());
            generalizeDetailTaskDetail.setText(data.getContext());
            // Glide loads the merchant logo from getCloudUserDTO().getNLogo() into the logo view.
            // getCloudUserDTO is dereferenced without a check.
            Glide.with(getActivity()).load(data.getCloudUserDTO().getNLogo()).into(generalizeDetailTaskLogo);
        }
    }
}
