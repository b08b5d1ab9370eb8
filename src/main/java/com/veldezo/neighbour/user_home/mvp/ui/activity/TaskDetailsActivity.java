/*
 * Shows one task's details and lets the user apply for it, or upload screenshots and submit them,
 * with an order number for template 1. initData reads the task id, template, type, source and
 * status from the launching Intent, binds the views that templateId and taskType call for, then
 * asks the presenter for details, which come back in showTaskDetails. Picked images arrive in
 * onActivityResult and are uploaded one by one; each result comes back over RxBus into
 * handleUploadResult, which fills uploadedPaths. The submit handlers join uploadedPaths into one
 * comma-separated string for the presenter. initViews must run before updateStatusViews and
 * initRecyclerViews, because both use the views it binds.
 */
package com.veldezo.neighbour.user_home.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.f;
import com.vondear.rxtool.g;
import com.vondear.rxtool.n;
import com.vondear.rxtool.q_2;
import com.vondear.rxui.view.dialog.d;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.di.TaskDetailsComponentImpl;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;
import com.veldezo.neighbour.user_home.mvp.presenter.TaskDetailsPresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.adapter.PhotoListAdapter;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.EventMsg;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonres.sample.GifSizeFilter;
import me.jessyan.armscomponent.commonres.sample.GlideImageEngine;
import me.jessyan.armscomponent.commonres.utils.ImageUploader;
import me.jessyan.armscomponent.commonres.utils.IpUtils;
import me.jessyan.armscomponent.commonres.utils.RoundedCornersTransformation;
import me.jessyan.armscomponent.commonres.utils.RxBus;
import me.jessyan.armscomponent.commonres.utils.TimeUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

/**
 * 任务详情
 */
@Route(path = "/user_home/TaskDetailsActivity")
public class TaskDetailsActivity extends MyBaseActivity<TaskDetailsPresenter> implements View.OnClickListener, TaskDetailsContract.TaskDetailsView {

    ConstraintLayout titleLayout;
    TextView titleText;
    TextView timeText;
    TextView moneyText;
    ImageView logoImage;
    TextView detailsText;


    RecyclerView userRecyclerView;


    ConstraintLayout tabLayout;
    TagFlowLayout tagFlowLayout;

    TextView uploadTitleText;
    ConstraintLayout imageLayout;

    ImageView addImageView;
    RecyclerView imageRecyclerView;

    ConstraintLayout orderLayout;
    EditText orderEditText;


    TextView chatText;
    TextView submitText;
    CardView chatButtonCard;

    ConstraintLayout downloadLayout;

    Group publicGroup;
    EditText downloadEditText;
    TextView urlTitleText;
    TextView copyText;


    TextView getTaskText;
    TextView submitButton;
    TextView buttonHintText;


    /**
     * Filled in initData and used only by copyDownloadUrl.
     */
    ClipboardManager clipboardManager;

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * Injected; initRecyclerViews gives it to userRecyclerView.
     */
    @Inject
    RecyclerView.LayoutManager layoutManager;
    /**
     * Injected; initData sets it on userRecyclerView after initRecyclerViews has configured that
     * list.
     */
    @Inject
    RecyclerView.Adapter adapter;
    /**
     * Built in initRecyclerViews so the uploaded-image strip scrolls sideways.
     */
    RecyclerView.LayoutManager horizontalLayoutManager;

    LayoutInflater inflater;
    /**
     * Created anew for each picked batch in onActivityResult and dismissed by handleUploadResult
     * once every upload in the batch has reported.
     */
    d loadingDialog;
    TaskDetailsActivity context;
    /**
     * Held so onDestroy can end the RxBus subscription made in subscribeEvents.
     */
    Disposable eventDisposable;

    /**
     * Read from Intent extras in initData, each defaulting to 0 when absent; templateId 1 and 2
     * and taskType 1 choose which bottom controls initViews binds.
     */
    int taskId, taskType, templateId, source;
    /**
     * Defaults to true; only read together with source == 1 in updateStatusViews.
     */
    boolean showApplyButton;
    /**
     * Read from the extra keyed "6001"; any nonzero value switches the screen to its apply state
     * in updateStatusViews, and 6002 marks it as already applied.
     */
    int statusCode;
    /**
     * Replaced by a new map before each presenter request rather than reused.
     */
    HashMap params;
    String downloadUrl, taskUserId, userLogo, taskUserName;
    /**
     * Local paths of the most recent picker selection; cleared on each new pick and used as the
     * expected upload count.
     */
    List<String> imagePaths;
    /**
     * Upload results in arrival order; backs imageAdapter and keeps growing across picks until
     * items are deleted.
     */
    List<String> uploadedPaths;
    PhotoListAdapter imageAdapter;

    TagAdapter tagAdapter;

    /**
     * Set by showTaskDetails when the task has a draw time; cancelled and cleared in onDestroy.
     */
    private TimeUtils.CountDownHelper countDownTimer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.user_activity_task_details;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Order matters here: extras must be read before initViews, because the bound views depend on
     * taskType and templateId, and the details request goes out only after every view and list
     * exists.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        inflater = LayoutInflater.from(this);
        taskId = getIntent().getIntExtra("TASK_ID", 0);
        templateId = getIntent().getIntExtra("task_template_id", 0);
        taskType = getIntent().getIntExtra("task_type", 0);
        taskUserId = getIntent().getStringExtra("TASK_N_USER_ID");
        taskUserName = getIntent().getStringExtra("TASK_N_USER_NAME");
        source = getIntent().getIntExtra("source", 0);

        showApplyButton = getIntent().getBooleanExtra("button", true);
        statusCode = getIntent().getIntExtra("6001", 0);

        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

        initViews();

        updateStatusViews();

        userLogo = getIntent().getStringExtra("nLogo");

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        n.b("得到 任务id " + taskId);
        n.b("得到 任务模版类型 " + templateId);
        // Needs imageRecyclerView and titleLayout, which initViews has just bound.
        initRecyclerViews();
        userRecyclerView.setAdapter(adapter);

        params = new HashMap(1);
        params.put("taskId", taskId);
        // The reply is delivered to showTaskDetails, which fills the views set up above.
        mPresenter.getTaskDetails(params);
        mPresenter.loadData();

        subscribeEvents();
    }


    /**
     * The cast throws ClassCastException for any object on the bus that is not an EventMsg, and
     * RxJava's map then turns it into an error that ends the subscription made in subscribeEvents.
     */
    private static EventMsg toEventMsg(Object obj) throws Exception {
        EventMsg eventMsg = (EventMsg) obj;
        return eventMsg;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TaskDetailsComponentImpl.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }


    /**
     * Called with the server's task data; every call rebuilds the countdown, tag list and
     * template-specific layout. A nonzero drawTime becomes a white countdown badge, while zero
     * leaves the time text grey with no background.
     */
    @Override
    public void showTaskDetails(TaskDetailsBean.DataBean dataBean) {


        //                倒计时
        if (dataBean.getDrawTime() != 0) {
            timeText.setTextColor(this.getResources().getColor(R.color.white));
            timeText.setBackgroundResource(R.drawable.public_d375_10dp_bg);

            // drawTime is taken as seconds: for example 90 gives 90000 ms, and the first tick
            // shows formatDuration(89) or (90), depending on how the helper rounds. Ticks come
            // once a second.
            countDownTimer = new TimeUtils.CountDownHelper(dataBean.getDrawTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeText.setText(TimeUtils.formatDuration(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    //倒计时结束后，再次查询任务接口以获得更新状态
                    params = new HashMap(1);
                    params.put("taskId", taskId);
                    mPresenter.getTaskDetails(params);

                }
            };
            countDownTimer.start();
        } else {
            timeText.setTextColor(this.getResources().getColor(R.color.public_color_FF888888));
            timeText.setBackground(null);
        }


        // The user image list is hidden when the server sends an empty cloud image list.
        if (dataBean.getCloudImageDOS().size() == 0) {
            userRecyclerView.setVisibility(View.GONE);
        } else {
            userRecyclerView.setVisibility(View.VISIBLE);
        }
        tabLayout.setVisibility(View.VISIBLE);

        downloadUrl = dataBean.getDownloadUrl();
        titleText.setText(dataBean.getTitle());
        // For example a discount unit price of 1.5 renders as "+1.5元".
        moneyText.setText(String.format("+%s元", String.valueOf(dataBean.getDiscountUnitPrice())));
        imageLoader.loadImage(context, ImageConfig.builder()
                .transformation(new RoundedCornersTransformation(context, 10))
                .url(dataBean.getCloudUserDTO().getNLogo())
                .imageView(logoImage)
                .build());
        n.b(detailsText.getHint() + "111111111111");
        detailsText.setText(dataBean.getContext());

        // Inflates one tag view per TableDTOS entry, each showing that entry's detail text.
        tagAdapter = new TagAdapter<TaskDetailsBean.DataBean.TableDTOSBean>(dataBean.getTableDTOS()) {
            @Override
            public View getView(FlowLayout parent, int position, TaskDetailsBean.DataBean.TableDTOSBean dataBean) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflater.inflate(R.layout.public_item_tag_detail, tagFlowLayout, false);
                TextView tagText = constraintLayout.findViewById(R.id.textView);
                tagText.setText(dataBean.getDetail());
                return constraintLayout;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);


        // Template 1 is decided by the Intent's templateId and gives the order field numeric input
        // with the server's placeholder. The download branch instead checks the template id inside
        // the server data, so it depends only on the response.
        if (templateId == 1) {
//                      订单号
            orderEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            orderEditText.setHint(dataBean.getCloudTaskClassifyDO().getCloudTaskTemplate().getPlaceholder());
        } else if (dataBean.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId() == 4) {


            // For template 4 the tags are hidden and the read-only link panel replaces
            // publicGroup, leaving copyText usable to copy downloadUrl.
            tabLayout.setVisibility(View.GONE);
//                    下载
            urlTitleText.setText(getString(R.string.public_article_link));
            downloadEditText.setTextColor(getResources().getColor(R.color.public_color_FF5F5F6B));
            downloadEditText.setText(dataBean.getDownloadUrl());
            n.b(dataBean.getDownloadUrl() + "wwwwwwwwww");
            downloadEditText.setEnabled(false);
            publicGroup.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Binds views from the included layouts and attaches click listeners. Views that depend on
     * taskType or templateId are bound only in their branch, so in other cases they stay null.
     */
    private void initViews() {
        titleLayout = findViewById(R.id.user_include_title);
        titleText = titleLayout.findViewById(R.id.user_tv_title);
        timeText = titleLayout.findViewById(R.id.user_tv_time);
        moneyText = titleLayout.findViewById(R.id.user_tv_money);

        logoImage = titleLayout.findViewById(R.id.user_iv_logo);
        detailsText = titleLayout.findViewById(R.id.user_tv_details);
//                去除多余的Hint
        detailsText.setHint(null);

        imageLayout = findViewById(R.id.user_include_add_image);
        uploadTitleText = imageLayout.findViewById(R.id.user_tv_up_title);
        // The first four characters, "任务提交", are set to 16dp dark grey, and the rest, "(上传截图)", to
        // 14dp orange; the second span runs to length() so it covers the whole remainder.
        SpannableString spannableString = new SpannableString("任务提交(上传截图)");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(span2, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD692E")), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uploadTitleText.setText(spannableString);
        addImageView = imageLayout.findViewById(R.id.merchant_iv_add);
        addImageView.setOnClickListener(this::onClick);
        imageRecyclerView = imageLayout.findViewById(R.id.recyclerView);


        n.b("初始化 任务标签");
        tabLayout = findViewById(R.id.user_include_tab);
        tabLayout.setVisibility(View.VISIBLE);
        tagFlowLayout = tabLayout.findViewById(R.id.merchant_tagFlowLayout);


//        初始化底部控件
        if (taskType == 1) {
            chatButtonCard = findViewById(R.id.user_include_btn_chat);
            chatText = chatButtonCard.findViewById(R.id.tv_chat);
            submitText = chatButtonCard.findViewById(R.id.tv_submit);
            chatText.setOnClickListener(this::onClick);
            submitText.setOnClickListener(this::onClick);
            chatButtonCard.setVisibility(View.VISIBLE);
        }

//        提交订单
        if (templateId == 1) {
            orderLayout = findViewById(R.id.user_include_order);
            orderLayout.setVisibility(View.VISIBLE);
            orderEditText = orderLayout.findViewById(R.id.user_et_order);

        } else {
            if (templateId == 2) {
                getTaskText = findViewById(R.id.user_tv_get_task);
                getTaskText.setVisibility(View.VISIBLE);
                getTaskText.setOnClickListener(this::onClick);
            }
            submitButton = findViewById(R.id.user_tv_submit);
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(this::onClick);
            buttonHintText = findViewById(R.id.user_tv_button_hint);
            buttonHintText.setVisibility(View.VISIBLE);
        }
//    初始化文章下载链接
        downloadLayout = findViewById(R.id.user_include_read_download);

        publicGroup = downloadLayout.findViewById(R.id.public_group);
        downloadEditText = downloadLayout.findViewById(R.id.merchant_et_download);
        urlTitleText = downloadLayout.findViewById(R.id.task_tv_url_title);
        copyText = downloadLayout.findViewById(R.id.copyTv);
        copyText.setVisibility(View.VISIBLE);
        copyText.setOnClickListener(view -> copyDownloadUrl(view));


        downloadLayout.setVisibility(View.GONE);
    }


    /**
     * Only a nonzero statusCode changes anything: the screenshot section and the template-specific
     * submit controls are hidden, and submitText is set to the apply text, so a tv_submit click
     * goes to applyTask. Source 1 without showApplyButton greys the button and makes it
     * unclickable. 6002 is checked last, so its already-applied text wins over the not-apply text.
     */
    private void updateStatusViews() {
        if (statusCode != 0) {
            imageLayout.setVisibility(View.GONE);

//                底部按钮更新
            submitText.setText(getString(R.string.public_to_apply));
            if (source == 1 && !showApplyButton) {
                submitText.setText(getString(R.string.public_merchant_user_not_apply));
                submitText.setBackgroundResource(R.color.public_color_D8D8D8);
                submitText.setClickable(false);
            }


            if (templateId == 1) {
                orderLayout.setVisibility(View.GONE);
            } else {
                if (templateId == 2) {
                    getTaskText.setVisibility(View.GONE);
                }
                submitButton.setVisibility(View.GONE);
                buttonHintText.setVisibility(View.GONE);
            }

            if (statusCode == 6002) {
                submitText.setText(getString(R.string.public_merchant_user_already_apply));
                submitText.setBackgroundResource(R.color.public_color_D8D8D8);
                submitText.setOnClickListener(null);
            }
        }


    }


    /**
     * Sets up the user list with the injected layout manager and the screenshot strip with a
     * horizontal one. The strip's adapter shows uploadedPaths, not the locally picked imagePaths.
     */
    private void initRecyclerViews() {

        userRecyclerView = titleLayout.findViewById(R.id.user_recyclerView);
        ArmsUtils.configRecyclerView(userRecyclerView, layoutManager);


        horizontalLayoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) horizontalLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(imageRecyclerView, horizontalLayoutManager);


        imagePaths = new ArrayList<>();
        uploadedPaths = new ArrayList<>();
        imageAdapter = new PhotoListAdapter(uploadedPaths);
        imageRecyclerView.setAdapter(imageAdapter);
//            设置图片列表中内项的点击事件，是用来删除图片的
        imageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                n.b("Activity onItemClick");
                // Only taps on the delete icon remove an item; the item is removed by adapter
                // position from uploadedPaths, while imagePaths is left as it was.
                if (view.getId() == R.id.deleteIv) {
                    n.b("Activity onItemClick  删除");
                    uploadedPaths.remove(position);
//                            图片数量为0 隐藏图片列表
                    if (uploadedPaths.size() == 0) {
                        // INVISIBLE rather than GONE keeps the strip's space in the layout.
                        imageRecyclerView.setVisibility(View.INVISIBLE);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //    选择图片
    private void pickImages() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // RxPermissions emits a Boolean grant result; a denial simply does nothing.
                onPermissionResult((boolean) o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void onPermissionResult(Boolean permission) {
                if (permission) {

                    Matisse.a(context)
                            .a(MimeType.a())
                    .a(true)
                    .b(true)
                    .a(new CaptureStrategy(true, "com.veldezo.neighbour.cloud.fileprovider", "img"))
                    .b(9)
                    .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .e(context.getResources().getDimensionPixelSize(R.dimen.public_grid_expected_size))
                            .d(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .a(0.85f)
                            .a(new GlideImageEngine())
                    .a(new com.zhihu.matisse.c.c() {
                        @Override
                        public void a(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                            n.a("onSelected", "onSelected: pathList=" + pathList);
                        }
                    })
                            .c(true)
                    .c(10)
                    .d(true)
                    .a(new com.zhihu.matisse.c.a_2() {
                        @Override
                        public void onCheck(boolean isChecked) {
                            n.a("isChecked", "onCheck: isChecked=" + isChecked);

                        }
                    })
                            .a_6(33);
                }
            }
        });
    }

    //            上传图片之后，需要统计图片个数，用来区分是否全部上传完成
    int receivedCount = 0;

    //        图片上传完毕 回调  显示图片 ，也能关闭上传提示框了。
    private void handleUploadResult(EventMsg eventMsg) throws Exception {
        if (eventMsg == null || eventMsg.getData().toString().equals("personal_refresh_sign")) {
            return;
        }
        receivedCount++;
//        图片上传 返回结果成功 将图片地址 添加到上传成功的图片路径列表中 同时提示 上传成功
        uploadedPaths.add(eventMsg.getData().toString());
        n.b("rxbus返回的数据 应用集合地址" + uploadedPaths.toString());
        if (receivedCount == imagePaths.size()) {
            n.b("上传计数完成" + receivedCount);
            receivedCount = 0;
            loadingDialog.dismiss();
            imageAdapter.notifyDataSetChanged();
            com.vondear.rxtool.b.a_2.d("上传成功");
        }
    }


    //        此方法用来上传图片到服务器
    public void uploadImagesToServer() {
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageUploader.uploadTaskImage(context, imagePaths.get(i), mPresenter.getUploadToken());
        }
        n.b("activity 上传    图片地址 " + uploadedPaths.toString());
    }


    /**
     * Every bus object is cast to EventMsg, then passed on to handleUploadResult.
     */
    public void subscribeEvents() {
        eventDisposable = RxBus
                .getInstance()
                .observable()
                .map(ob -> toEventMsg(ob)).subscribe(eventMsg -> handleUploadResult(eventMsg));
    }


    /**
     * Handles only the picker's request code 33 with RESULT_OK. It replaces imagePaths with the
     * new selection, starts the uploads, then creates and shows a new loadingDialog for the batch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33 && resultCode == RESULT_OK) {
            n.a("OnActivityResult ", String.valueOf(Matisse.a_6(data)));
            n.a("OnActivityResult     媒体列表", Matisse.a(data));
            n.a("OnActivityResult 媒体路径列表", Matisse.b(data));
            imagePaths.clear();
            for (String imagePath : Matisse.b(data)) {
                imagePaths.add(imagePath);
                n.b("photoList 上传图片地址：" + imagePath);
            }

            // Visibility follows the new selection count, although the strip itself lists
            // uploadedPaths.
            if (imagePaths != null && imagePaths.size() > 0) {
                imageRecyclerView.setVisibility(View.VISIBLE);
            } else {
                imageRecyclerView.setVisibility(View.INVISIBLE);
            }
//                    将选中的图片 展示到列表中
            imageAdapter.notifyDataSetChanged();
//                    立即将选中的图片上传

            uploadImagesToServer();

            loadingDialog = new d(context, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    n.b("rxDialogLoading     onCancel");
                }
            });
            loadingDialog.a("正在上传图片...");
            loadingDialog.show();


        }
    }


    /**
     * Dispatches by view id. tv_submit means apply when its text is the apply string; with no
     * order field it reuses the user_tv_submit path; otherwise it checks the order number and
     * screenshots before submitting.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.merchant_iv_add) {
            pickImages();
        } else if (v.getId() == R.id.tv_chat) {
            n.b("聊一聊");
            ARouter.getInstance().build("/merchant_msg/ChatActivity")
                    .withString("userId", String.valueOf(taskUserId))
                    .withString("nName", taskUserName)
                    .withInt("chatType", 1)
                    .withString("nLogo", userLogo)
                    .navigation(context);
        } else if (v.getId() == R.id.tv_submit) {
            n.b("提交审核");
            if (getString(R.string.public_to_apply).equals(submitText.getText().toString())) {
                mPresenter.applyTask(taskId, source);
            } else if (orderEditText == null) {
                // orderEditText is null unless templateId is 1, so this falls through to the
                // screenshot-only submit.
                onClick(submitButton);
            } else {
                String trim = orderEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    com.vondear.rxtool.b.a_2.e("请输入订单编号");
                    return;
                }
                // uploadedPaths.toString() gives "[a, b]"; stripping the brackets and removing
                // spaces leaves "a,b". An empty list gives "[]", then "", which triggers the
                // upload prompt. Any space inside a path is removed as well.
                String substring = uploadedPaths.toString().substring(1, uploadedPaths.toString().length() - 1);
                String string = substring.replace(" ", "");
                if (string == null || string.length() == 0) {
                    com.vondear.rxtool.b.a_2.e("请上传截图");
                    return;
                }


                submitOrder(string, trim);
            }

        } else if (v.getId() == R.id.user_tv_submit) {

            n.b("提交审核2");
            String substring = uploadedPaths.toString().substring(1, uploadedPaths.toString().length() - 1);
            String result = substring.replace(" ", "");
            if (!TextUtils.isEmpty(result)) {
                submitImages(result);
            } else {
                com.vondear.rxtool.b.a_2.e("请上传截图");
            }

        } else if (v.getId() == R.id.user_tv_get_task) {
            n.b("开始下载");
//                        跳转浏览器下载
            Intent intent = new Intent();
            //跳转方式
            intent.setAction(Intent.ACTION_VIEW);
            n.b("下载地址：" + downloadUrl);
            //判断是否有效的URL地址
            Uri uri = null;
            // downloadUrl is parsed only when q_2.c accepts it; otherwise the click does nothing.
            if (q_2.c(downloadUrl)) {
                uri = Uri.parse(downloadUrl);
            }
            if (uri == null) {
                return;
            }
            uri.equals("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?");
            // ACTION_VIEW with this URI leaves the choice of app to the system.
            intent.setData(uri);
            startActivity(intent);
        }


    }


    //           商家 文章复制连接
    private void copyDownloadUrl(View view) {
        String urlLink = downloadEditText.getText().toString();
        if (f.a_7(urlLink)) {
            com.vondear.rxtool.b.a_2.e("文章地址为空，请稍后再试！！");
            return;
        }
        ClipData mClipData = ClipData.newPlainText("Label", urlLink);
//将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(mClipData);
        com.vondear.rxtool.b.a_2.d("链接已复制到剪贴板！");
    }

    //        提交截图
    private void submitImages(String paths) {
        params = new HashMap<>(4);
        params.put("taskId", taskId);
        params.put("image", paths);
        params.put("encode", g.a(context));
        params.put("ip", IpUtils.getIpAddress(context, 1));
        mPresenter.submitTask(params);
    }

    //        提交订单
    private void submitOrder(String paths, String order) {
        params = new HashMap<>(5);
        params.put("taskId", taskId);
        params.put("image", paths);
        params.put("encode", g.a(context));
        params.put("detail", order);
        params.put("ip", IpUtils.getIpAddress(context, 1));
        mPresenter.submitTask(params);
    }

    /**
     * Disposing the bus subscription stops handleUploadResult from touching views after
     * destruction, and cancelling the timer keeps onFinish from asking the presenter for details
     * again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().dispose(eventDisposable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
