/*
 * Builds and publishes an app-promotion task. The screen collects a title, description, logo,
 * screenshots, tags, unit price, count, platform and link, checks them, opens a payment dialog and
 * hands the fields to the presenter as a string map. The launch extras set the mode: a
 * TaskClassify extra starts a new task, while a non-zero merchant_again_task_id loads an existing
 * task, and from then on a non-null taskDetail switches every tag step from tabList to
 * detailTabList. Picked images go through Matisse and are uploaded with ImageUploader. The URLs
 * come back as EventMsg objects on RxBus, and isLogoUpload decides whether each one fills logoUrl
 * or is appended to imageList. Both tag lists keep an add-tag entry in last place, and the
 * adapter, the add dialog, showUserTable and submit all rely on that position.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.l;
import com.vondear.rxtool.n;
import com.vondear.rxtool.q_2;
import com.vondear.rxtool.u;
import com.vondear.rxui.view.dialog.b_2;
import com.vondear.rxui.view.dialog.d;
import com.veldezo.neighbour.merchant_find.R;
import com.veldezo.neighbour.merchant_find.di.DaggerMerchantFindComponent;
import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.ui.dialog.MerchantPayDialogFragment;
import com.veldezo.neighbour.merchant_find.mvp.model.entity.UserTableBean;
import com.veldezo.neighbour.merchant_find.mvp.presenter.MerchantFindPresenter;
import com.veldezo.neighbour.merchant_find.mvp.ui.adapter.PhotoAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.MyTagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.EventMsg;
import me.jessyan.armscomponent.commonres.bean.TaskDetail;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskTabBean;
import me.jessyan.armscomponent.commonres.sample.GifSizeFilter;
import me.jessyan.armscomponent.commonres.sample.GlideImageEngine;
import me.jessyan.armscomponent.commonres.utils.ImageUploader;
import me.jessyan.armscomponent.commonres.utils.RxBus;
import me.jessyan.armscomponent.commonres.utils.WebPageUtils;

/**
 * 应用推广
 */
@Route(path = "/merchant_find/AppPromotionActivity")
public class MerchantAppPromotionActivity extends MyBaseActivity<MerchantFindPresenter> implements View.OnClickListener, MerchantFindContract.View2 {

    /**
     * Filled from the RxBus result of a logo upload or from an existing task's logo. Submit
     * rejects template 2 while it is null or empty.
     */
    String logoUrl;//app 图片 URL
    /**
     * The RxBus consumer reads this flag when each upload result arrives, not when that upload
     * began, so a result is routed by whichever picker ran last.
     */
    boolean isLogoUpload = true;//是否logo上传 true Logo上传，false 截图上传
    /**
     * Counts the screenshot results of the current batch. It is reset to 0 once it reaches
     * pendingPaths.size().
     */
    int uploadCount = 0;
    /**
     * Holds the size of imageList just before a screenshot batch starts, so that edit mode can
     * count how many URLs the batch added.
     */
    int batchStartSize;

    /**
     * Backs imageAdapter, so its entries are what the screenshot row shows and what submit joins
     * into the image field. In edit mode it starts with the task's existing images.
     */
    List<String> imageList;//图片URL 集合
    /**
     * Replaced by a new list on every getSelectedIndexes call.
     */
    List<Integer> selectedIndexes;
    /**
     * Filled by submit for template 2 only, and sent joined as taskTableId.
     */
    List<Integer> tableIds;
    /**
     * Lower bounds taken from the template or from the intent extras. Submit rejects a count below
     * minNum and a unit price below minMoney; values equal to the bound pass.
     */
    int minNum;
    double minMoney;
    /**
     * Template 4 hides the tag and platform parts and makes showTaskTabs return at once. Template
     * 2 adds the platform, logo and tag steps in submit.
     */
    int templateId;

    RecyclerView.LayoutManager layoutManager;
    ConstraintLayout titleLayout, tabLayout, moneyLayout0, moneyLayout1, downloadLayout, imageLayout;
    PhotoAdapter imageAdapter;
    TextView countTitle, readCountTitle, submitButton, moneyCountTitle, priceTitle, urlTitle;
    RecyclerView imageRecycler;
    EditText titleEdit, detailEdit, unitPriceEdit, countEdit, downloadEdit;
    RadioButton androidCheck, iosCheck;
    ImageView logoImage, addImage;
    int taskClassifyId;
    MyTagFlowLayout tagLayout;
    LayoutInflater inflater;
    TagAdapter tagAdapter;
    /**
     * Set to this in onCreate and used as the context for pickers, dialogs and uploads inside the
     * anonymous listeners.
     */
    MerchantAppPromotionActivity activity;
    /**
     * Subscription created by subscribeUploadEvents and disposed through RxBus in onDestroy.
     */
    Disposable busSubscription;
    Group downloadGroup;
    /**
     * Non-zero only on the path without a task_type extra, when merchant_again_task_id is given;
     * that value triggers loading the old task.
     */
    int againTaskId;

    /**
     * Tag list for a new task: the presenter's list with an add-tag entry appended last.
     */
    List<TaskTabBean.DataBean.TableDTOSBean> tabList;
    /**
     * Tag list in edit mode: the loaded task's own tag list with an add-tag entry appended last.
     */
    List<TaskDetail.DataBean.TableDTOSBean> detailTabList;
    Set<Integer> selectedTags;
    /**
     * Local paths of the last screenshot pick. Its size is the number of upload results that close
     * a batch.
     */
    List<String> pendingPaths;
    /**
     * Holds the existing task's image URLs in edit mode, and otherwise the local paths of the last
     * pick. The adapter does not read this list.
     */
    List<String> imageUrls;

    /**
     * Null for a new task. Once showTaskDetail sets it, every tag branch uses detailTabList
     * instead of tabList.
     */
    TaskDetail taskDetail;
    /**
     * Created for each screenshot batch in onActivityResult and dismissed by the upload consumer.
     * It stays null until the first batch.
     */
    d loadingDialog;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_app_promotion;
    }

    @Override
    public void showUserTable(UserTableBean bean) {
        // Only a response that carries a tag text changes the list. The last entry is the add-tag
        // item, and the one before it is the tag the add dialog just inserted. Removing size - 2
        // and then inserting at size - 1 swaps that local tag for one that carries the server's
        // sysTableId: [A, B, T, +] becomes [A, B, +] and then [A, B, dto, +].
        if (bean.getData().getDetail() != null) {
            if (taskDetail == null) {
                TaskTabBean.DataBean.TableDTOSBean dto = new TaskTabBean.DataBean.TableDTOSBean();
                dto.setDetail(bean.getData().getDetail());
                dto.setIsSystem(1);
                dto.setSelect(true);
                dto.setSysTableId(bean.getData().getSysTableId());
                tabList.remove(tabList.size() - 2);
                tabList.add(tabList.size() - 1, dto);
            } else {
                TaskDetail.DataBean.TableDTOSBean dto = new TaskDetail.DataBean.TableDTOSBean();
                dto.setDetail(bean.getData().getDetail());
                dto.setSysTableId(bean.getData().getSysTableId());
                dto.setSelect(true);
                dto.setIsSystem(1);
                detailTabList.remove(detailTabList.size() - 2);
                detailTabList.add(detailTabList.size() - 1, dto);
            }
            // notifyDataChanged recreates the tag views and drops their checked state, so the
            // selected positions are recomputed from the select flags and set again.
            tagAdapter.notifyDataChanged();
            selectedTags = new HashSet<>(getSelectedIndexes());
            tagAdapter.setSelectedList(selectedTags);
        }
    }

    @Override
    public void showMessage(final String hint) {
        // For a new task the hint stays and is copied in as starting text when the empty field
        // first gains focus. For an existing task the hint is only put back when the text is
        // cleared, because showTaskDetail fills the field and blanks its hint.
        if (taskDetail == null) {
            detailEdit.setHint(hint);
            detailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && detailEdit.getText().length() == 0)
                        detailEdit.setText(hint);//获取到焦点
                }
            });
        } else {
            detailEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 0) {
                        detailEdit.setHint(hint);
                    }
                }
            });


        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMerchantFindComponent.builder().appComponent(appComponent).view(this).build().injectAppPromotion(this);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A task_type extra means a fresh task from a template. Without it, each value comes from
        // its own extra for re-publishing, and a missing extra falls back to 0 or null.
        TaskClassify.DataBean cloudTaskTemplate = (TaskClassify.DataBean) getIntent().getSerializableExtra("task_type");
        String title;
        if (cloudTaskTemplate != null) {
            minNum = cloudTaskTemplate.getMinNum();
            minMoney = cloudTaskTemplate.getMinMoney();
            taskClassifyId = cloudTaskTemplate.getTaskClassifyId();
            templateId = cloudTaskTemplate.getCloudTaskTemplate().getTemplateId();
            title = cloudTaskTemplate.getTitle();
        } else {
            againTaskId = getIntent().getIntExtra("merchant_again_task_id", 0);
            minNum = getIntent().getIntExtra("minNum", 0);
            minMoney = getIntent().getDoubleExtra("minMoney", 0);
            templateId = getIntent().getIntExtra("task_template_id", 0);
            taskClassifyId = getIntent().getIntExtra("merchant_again_task_classify_id", 0);
            title = getIntent().getStringExtra("TASK_TITLE");
        }
        setTitle(title);
        // againTaskId stays 0 on the template path, so only re-publishing fetches the old task.
        if (againTaskId != 0) {
            mPresenter.getTaskDetail(againTaskId);
        }
        mPresenter.getTaskTabs(App.getCachedUser().getNId(), taskClassifyId);
        // initViews finds the RecyclerView that setupImageList configures, so the two must run in
        // this order.
        initViews();
        setupImageList();
        mPresenter.loadInitialData();
        subscribeUploadEvents();
    }

    @Override
    public void showTaskClassify(List<TaskClassify.DataBean> taskClassifyBean) {
    }

    @Override
    public void showTaskDetail(TaskDetail taskDetail) {
        // Fills every form field from the loaded task and then builds the tag adapter over the
        // task's tags. A null argument changes nothing.
        if (taskDetail != null) {
            this.taskDetail = taskDetail;
            titleEdit.setText(taskDetail.getData().getTitle());
            detailEdit.setHint("");
            detailEdit.setText(taskDetail.getData().getContext());

            // The existing image URLs are gathered in imageUrls and copied further down into
            // imageList, which is the list the adapter and submit use.
            for (TaskDetail.DataBean.CloudImageDOSBean bean : taskDetail.getData().getCloudImageDOS()) {
                imageUrls.add(bean.getImage());
            }
            imageRecycler.setVisibility(View.VISIBLE);
            imageAdapter.notifyDataSetChanged();

            unitPriceEdit.setText(String.valueOf(taskDetail.getData().getUnitPrice()));
            countEdit.setText(String.valueOf(taskDetail.getData().getTotal()));
            // Mirrors getDownloadSystemType: 0 ticks only Android, 1 only iOS and 2 both. Any
            // other value leaves the boxes as they are.
            switch (taskDetail.getData().getSystemClassify()) {
                case 0:
                    androidCheck.setChecked(true);
                    iosCheck.setChecked(false);
                    break;
                case 1:
                    androidCheck.setChecked(false);
                    iosCheck.setChecked(true);
                    break;
                case 2:
                    androidCheck.setChecked(true);
                    iosCheck.setChecked(true);
                    break;
            }

            imageList.addAll(imageUrls);

            downloadEdit.setText(taskDetail.getData().getDownloadUrl());

            logoUrl = taskDetail.getData().getLogo();
            Glide.with(getHostActivity().getApplication()).load(taskDetail.getData().getLogo()).into(logoImage);
            // Passing null takes the edit-mode branch of showTaskTabs, which appends the add-tag
            // entry to the task's tags and builds the adapter over them.
            showTaskTabs(null);
        }
    }

    @Override
    public void showTaskTabs(final List<TaskTabBean.DataBean.TableDTOSBean> tabBean) {
        // Template 4 hides the tag section, so no adapter is built and tagAdapter stays unset.
        if (templateId == 4)
            return;

        //获取系统标签数据
        if (taskDetail == null) {
            // For a new task the presenter's list itself becomes tabList and gets the add-tag
            // entry appended, so positions in tabBean and tabList match. In edit mode with a null
            // argument, detailTabList is the task's own list. In edit mode with a non-null
            // argument both branches are skipped, and the adapter below is built over
            // detailTabList.
            tabList = tabBean;
            final TaskTabBean.DataBean.TableDTOSBean dto = new TaskTabBean.DataBean.TableDTOSBean();
            dto.setDetail("+ 添加自定义标签");
            dto.setIsSystem(0);
            tabBean.add(dto);
        } else if (tabBean == null) {
            detailTabList = taskDetail.getData().getTableDTOS();
            n.b("ce 测试333333");

            final TaskDetail.DataBean.TableDTOSBean dto = new TaskDetail.DataBean.TableDTOSBean();
            dto.setDetail("+ 添加自定义标签");
            dto.setIsSystem(0);
            detailTabList.add(dto);
        }

        // Recreated each time the tags are shown. Submit clears and refills it.
        tableIds = new ArrayList<>();
        n.b("标签集合：" + tabBean);

        tagAdapter = new TagAdapter(taskDetail == null ? tabBean : detailTabList) {
            // These adapter fields are overwritten on every getView call, so the click listeners
            // below use final copies captured for each position.
            TextView tagText;
            ImageView deleteIcon;
            ConstraintLayout tagView;

            @Override
            public View getView(FlowLayout parent, int position, Object item) {
                tagView = (ConstraintLayout) inflater.inflate(R.layout.public_item_tag, parent, false);
                tagText = tagView.findViewById(R.id.textView);
                deleteIcon = tagView.findViewById(R.id.imageView);

                // Exactly one of tab and detailTab is non-null, picked by the mode, and each later
                // branch reads the matching one.
                final TaskTabBean.DataBean.TableDTOSBean tab = taskDetail == null ? (TaskTabBean.DataBean.TableDTOSBean) item : null;
                final TaskDetail.DataBean.TableDTOSBean detailTab = taskDetail == null ? null : (TaskDetail.DataBean.TableDTOSBean) item;
                // isSystem 1 marks a removable tag and gets a delete icon. The add-tag entry is
                // created with isSystem 0, so it never shows one.
                if (taskDetail == null ? tab.getIsSystem() == 1 : detailTab.getIsSystem() == 1) {
                    deleteIcon.setVisibility(View.VISIBLE);
                }
                tagText.setText(taskDetail == null ? tab.getDetail() : detailTab.getDetail());
                // The sysTableId is captured as text for the delete request. A tag added in the
                // dialog has none set until showUserTable replaces it.
                final String tableId = String.valueOf(taskDetail == null ? tab.getSysTableId() : detailTab.getSysTableId());
                // This copy is needed because the next getView reassigns tagText, and the delete
                // handler must read this tag's own text.
                final TextView currentTagText = tagText;

                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (taskDetail == null) {
                            // The last position is the add-tag entry and opens the dialog. A click
                            // on any other tag flips that tag's select flag and switches its text
                            // colour and background to match the new state.
                            if (position == tabBean.size() - 1) {
                                showAddTagDialog();
                            } else {
                                n.b("标签： " + tab.getDetail());
                                if (tabBean.get(position).isSelect()) {
                                    tabBean.get(position).setSelect(false);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.public_color_FF888888));
                                    v.setBackgroundResource(R.drawable.public_gray_fbg);
                                } else {
                                    tabBean.get(position).setSelect(true);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.public_color_FFFD692E));
                                    v.setBackgroundResource(R.drawable.public_orange_fbg);
                                }
                            }
                        } else {
                            // In edit mode only the add-tag entry reacts to a click; the other
                            // tags keep their select flag.
                            if (position == detailTabList.size() - 1) {
                                showAddTagDialog();
                            }
                        }
                    }
                });

                /**
                 * 删除选中的标签
                 */
                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        n.b("删除标签： " + position);
                        if (taskDetail == null) {
                            // position comes from this getView call. notifyDataChanged rebuilds
                            // every view, so the remaining tags capture their new positions.
                            tabBean.remove(position);
                        } else {
                            detailTabList.remove(position);
                        }
                        tagAdapter.notifyDataChanged();
                        //重新设置
                        selectedTags = new HashSet<>(getSelectedIndexes());
                        n.b("选中的标签：" + selectedTags.toString());
                        tagAdapter.setSelectedList(selectedTags);

                        //远程删除标签
                        HashMap map = new HashMap<>(5);
                        map.put("detail", currentTagText.getText());
                        map.put("taskClassifyId", taskClassifyId);
                        map.put("nUserId", App.getCachedUser().getNId());
                        map.put("type", "2");
                        map.put("sysTableId", tableId);
                        mPresenter.updateUserTable(map);
                    }
                });

                return tagView;
            }
        };
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * Returns the positions in the shown tag list (tabList, or detailTabList in edit mode) whose
     * select flag is set. Callers wrap the result in a set for the adapter's checked state.
     */
    public List getSelectedIndexes() {
        selectedIndexes = new ArrayList<>();
        // The mode decides which list is scanned. Both lists include the trailing add-tag entry,
        // so its position is reported too if its flag is set.
        int size = taskDetail == null ? tabList.size() : detailTabList.size();
        for (int i = 0; i < size; i++) {
            if (taskDetail == null ? tabList.get(i).isSelect() : detailTabList.get(i).isSelect())
                selectedIndexes.add(i);
        }
        return selectedIndexes;
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 显示添加标签对话框
     */

    public void showAddTagDialog() {
        // Adds a custom tag. The text is sent to the presenter with type 0, then inserted locally
        // just before the add-tag entry, and the adapter is rebuilt with the selections set again.
        final b_2 dialog = new b_2(activity);
        dialog.setCancelable(false);
        dialog.a("添加自定义标签");


        dialog.a_7().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces is rejected like empty input,
                // and the dialog is not dismissed before the return.
                String tag = dialog.a_6().getText().toString().trim();
                if (TextUtils.isEmpty(tag)) {
                    a_2.b("请输入标签");
                    return;
                }
                n.b("" + tag);

                //远程传输标签
                HashMap map = new HashMap<>(4);
                map.put("detail", tag);
                map.put("taskClassifyId", taskClassifyId);
                map.put("nUserId", App.getCachedUser().getNId());
                map.put("type", "0");
                mPresenter.updateUserTable(map);


                dialog.dismiss();
                if (taskDetail == null) {
                    // Inserting at size - 1 keeps the add-tag entry last: [A, +] becomes [A, T,
                    // +]. A new tag starts selected for a new task; in edit mode its select flag
                    // is not set here.
                    int index = tabList.size() - 1;
                    TaskTabBean.DataBean.TableDTOSBean dto = new TaskTabBean.DataBean.TableDTOSBean();
                    dto.setDetail(tag);
                    dto.setSelect(true);
                    dto.setIsSystem(1);
                    tabList.add(index, dto);
                } else {
                    int index = detailTabList.size() - 1;
                    TaskDetail.DataBean.TableDTOSBean dto = new TaskDetail.DataBean.TableDTOSBean();
                    dto.setDetail(tag);
                    dto.setIsSystem(1);
                    detailTabList.add(index, dto);
                }
                tagAdapter.notifyDataChanged();
                //重新设置
                selectedTags = new HashSet<>(getSelectedIndexes());
                n.b("选中的标签：" + selectedTags.toString());
                tagAdapter.setSelectedList(selectedTags);

                n.b("软键盘状态： " + l.a(dialog.a_6()));
                //强制关闭软键盘
                if (l.a(dialog.a_6())) {
                    l.a(dialog.a_6(), false);
                }
            }
        });

        /**
         * 取消
         */
        dialog.b().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                n.b("软键盘状态： " + l.a(dialog.a_6()));
                //强制关闭软键盘
                if (l.a(dialog.a_6())) {
                    l.a(dialog.a_6(), false);
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                n.b("彈出：onShow");
                l.a(activity, dialog.a_6());
                n.b("软键盘状态： " + l.a(dialog.a_6()));
                if (l.a(dialog.a_6())) {
                    l.a(dialog.a_6(), true);
                }
            }
        });
        dialog.show();
    }

    /**
     * 选择图片
     */
    private void pickImage(View view) {
        // The picker opens only after the storage permission is granted; a denial or an error does
        // nothing. The clicked view's id picks the flow: the logo view's picker reports back under
        // request code 23 and the add-image view's picker under 33, and onActivityResult branches
        // on those codes.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {

                            if (view.getId() == R.id.merchant_iv_logo) {
                                Matisse.a(activity)
                                        .a(MimeType.a())
                                        .a(R.style.Matisse_Dracula)
                                        .a(false)
                                        .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                        .b(1)
                                        .c(true)
                                        .c(10)
                                        .a(new GlideImageEngine())
                                        .a_6(23);
                            } else if (view.getId() == R.id.merchant_iv_add) {
                                Matisse.a(activity)
                                        .a(MimeType.a())
                                        .a(true)
                                        .b(true)
                                        .a(new CaptureStrategy(true, "com.veldezo.neighbour.cloud.fileprovider", "img"))//设置FileProvider的Authorities
                                        .b(9)
                                        .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                        .e(getResources().getDimensionPixelSize(R.dimen.public_grid_expected_size))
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
                    }
                });

    }

    private void setupImageList() {
        // Shows the screenshots in a horizontal row. The adapter is bound to imageList, so each
        // change to that list needs a notify call before it appears.
        layoutManager = new LinearLayoutManager(this);
        (((LinearLayoutManager) layoutManager)).setOrientation(LinearLayoutManager.HORIZONTAL);
        ArmsUtils.configRecyclerView(imageRecycler, layoutManager);

        imageList = new ArrayList<>();
        imageUrls = new ArrayList<>();
        pendingPaths = new ArrayList<>();
        imageAdapter = new PhotoAdapter(imageList);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                n.b("Activity onItemClick");
                if (view.getId() == R.id.deleteIv) {
                    n.b("Activity onItemClick  删除");
                    // Deleting only drops the URL from what submit will send; nothing is sent to
                    // the server here. An empty list makes the row INVISIBLE, so it keeps its
                    // space instead of collapsing.
                    imageList.remove(position);
                    if (imageList.size() == 0) {
                        imageRecycler.setVisibility(View.INVISIBLE);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initViews() {
        titleLayout = findViewById(R.id.merchant_include_title);
        titleEdit = titleLayout.findViewById(R.id.merchant_et_title);
        detailEdit = titleLayout.findViewById(R.id.merchant_et_details);
        logoImage = titleLayout.findViewById(R.id.merchant_iv_logo);

        tabLayout = findViewById(R.id.merchant_include_tab);
        tagLayout = tabLayout.findViewById(R.id.merchant_tagFlowLayout);

        imageLayout = findViewById(R.id.merchant_include_add_image);
        addImage = imageLayout.findViewById(R.id.merchant_iv_add);
        // Only the submit, logo and add-image views get this activity as click listener, which is
        // why onClick treats every view other than submit as an image pick.
        addImage.setOnClickListener(this::onClick);

        moneyLayout0 = findViewById(R.id.merchant_include_money_0);
        moneyCountTitle = moneyLayout0.findViewById(R.id.merchant_tv_money_count_title);
        priceTitle = moneyLayout0.findViewById(R.id.merchant_tv_money_title);
        unitPriceEdit = moneyLayout0.findViewById(R.id.merchant_et_money_count);

        moneyCountTitle.setText(R.string.public_merchant_find_task_money_type_0);
        u.a(unitPriceEdit);

        moneyLayout1 = findViewById(R.id.merchant_include_money_1);
        countTitle = moneyLayout1.findViewById(R.id.merchant_tv_money_count_title);
        readCountTitle = moneyLayout1.findViewById(R.id.merchant_tv_money_title);
        countEdit = moneyLayout1.findViewById(R.id.merchant_et_money_count);
        countTitle.setText(R.string.public_merchant_find_task_money_type_1);
        // The count field accepts digits only, so Integer.parseInt in submit never sees a sign or
        // a decimal point.
        countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        downloadLayout = findViewById(R.id.merchant_include_download);
        iosCheck = downloadLayout.findViewById(R.id.merchant_cb_ios);
        androidCheck = downloadLayout.findViewById(R.id.merchant_cb_android);

        downloadEdit = downloadLayout.findViewById(R.id.merchant_et_download);
        urlTitle = downloadLayout.findViewById(R.id.task_tv_url_title);
        downloadGroup = downloadLayout.findViewById(R.id.public_group);

        // Template 4 hides the tags and the platform group and switches the link, price and count
        // labels to the read-based strings. Every other template shows the logo picker.
        if (templateId == 4) {
            tabLayout.setVisibility(View.GONE);
            downloadGroup.setVisibility(View.GONE);
            urlTitle.setText(getString(R.string.public_article_link));
            priceTitle.setText(R.string.public_read_price);
            readCountTitle.setText(R.string.public_read_num);
        } else {
            priceTitle.setText(R.string.public_merchant_find_step_5);
            readCountTitle.setText(R.string.public_merchant_find_step_6);
            logoImage.setVisibility(View.VISIBLE);
            logoImage.setOnClickListener(this::onClick);
        }

        // This RecyclerView is found last, and setupImageList relies on it already being set.
        imageRecycler = imageLayout.findViewById(R.id.recyclerView);

        submitButton = findViewById(R.id.merchant_tv_submit);
        submitButton.setOnClickListener(this::onClick);
    }

    /**
     * 提交数据
     */
    public void submit() {
        // Checks the fields in screen order and stops at the first failure. Only after every check
        // passes does it compute the cost and open the payment dialog, whose pay button publishes
        // the task.
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            a_2.e("请输入任务标题");
            return;
        }

        String details = detailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(details)) {
            a_2.e("请输入任务描述");
            return;
        }

        String money = unitPriceEdit.getText().toString().trim();
        // A lone "." is rejected here because Double.parseDouble would throw on it.
        if (TextUtils.isEmpty(money) || ".".equals(money)) {
            a_2.e("请输入下载单价");
            return;
        } else if (Double.parseDouble(money) < minMoney) {
            a_2.e("下载单价不能低于" + minMoney);
            return;
        }

        String count = countEdit.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            a_2.e("请输入下载数量");
            return;
        } else if (Integer.parseInt(count) < minNum) {
            a_2.e(taskClassifyId == 4 ? ("下载数量不能低于" + minNum) : ("阅读数量不能低于" + minNum));
            return;
        }

        // Where the platform choice shows (template 2), at least one must be ticked, so
        // getDownloadSystemType never returns 0 for "neither" at submit time.
        if (templateId == 2 && !iosCheck.isChecked() && !androidCheck.isChecked()) {
            a_2.e("请选择下载系统");
            return;
        }

        String download = downloadEdit.getText().toString().trim();
        if (TextUtils.isEmpty(download)) {
            a_2.e("请输入下载链接");
            return;
        } else if (!q_2.c(download)) {
            a_2.e("请输入正确的下载链接");
            return;
        }

        if (templateId == 2) {
            if (logoUrl == null || logoUrl.length() == 0) {
                a_2.e("请修改应用图片");
                return;
            }
        }

        // This checks the uploaded URLs in imageList, not the local paths in pendingPaths, so only
        // images whose upload result has come back count.
        if (imageList == null || imageList.size() == 0) {
            a_2.e("请上传图片");
            return;
        }

        n.b("应用图片地址： " + logoUrl);
        n.b("添加图片地址： " + imageList.toString().substring(1, imageList.toString().length() - 1).replace(" ", ""));

        n.b("title： " + title);
        n.b("money： " + money);
        n.b("count： " + count);
        n.b("download： " + download);
        n.b("details： " + details);
        n.b("下载系统:sureNumType " + getDownloadSystemType());

        // Only template 2 sends tags. For a new task these are the selected tags before the
        // trailing add-tag entry. In edit mode every tag before that entry is sent, whatever its
        // select flag.
        if (templateId == 2) {
            tableIds.clear();
            if (taskDetail == null) {
                for (int i = 0; i < tabList.size() - 1; i++) {
                    if (tabList.get(i).isSelect()) {
                        tableIds.add(tabList.get(i).getSysTableId());
                    }
                }
            } else {
                for (int i = 0; i < detailTabList.size() - 1; i++) {
                    tableIds.add(detailTabList.get(i).getSysTableId());
                    n.b(String.valueOf(tableIds.get(i)) + "标签id+++++++++++++++++++");
                }
            }
            n.b("标签id： " + tableIds.toString().substring(1, tableIds.toString().length() - 1).replace(" ", ""));
        }

        /**
         *  实例化dialog
         */
        final MerchantPayDialogFragment dialog = new MerchantPayDialogFragment();
        Bundle bundle = new Bundle();
        // The cost is unit price times count, so 0.5 and 200 give 100.0. The cached user's invest
        // balance is passed alongside it.
        bundle.putDouble("investMoney", Double.parseDouble(money) * Double.parseDouble(count));
        bundle.putDouble("totalMoney", App.getCachedUser().getInvestMoney());
        dialog.setArguments(bundle);

        dialog.show(getSupportFragmentManager(), "DF");
        dialog.setListener(new MerchantPayDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(int viewId) {
                n.b("点击" + viewId);
                if (viewId == R.id.merchant_tv_agreement) {
                    n.b("跳转用户协议");
                    WebPageUtils.openWebPage(activity, "https://www.app-vendor.example/userProtocol.html", getString(R.string.public_agreement));
                } else if (viewId == R.id.merchant_tv_pay_now) {
                    // Nothing happens until the agreement box is ticked. The pay button's tag
                    // holds a Boolean: true publishes the task, and false closes the dialog and
                    // opens the ShiftMoneyIntoActivity route with status 3.
                    CheckBox checkBox = dialog.getDialog().findViewById(R.id.merchant_cb_agreement);
                    if (checkBox.isChecked()) {
                        TextView textView = dialog.getDialog().findViewById(R.id.merchant_tv_pay_now);
                        n.b(" 余额状态： " + textView.getTag().toString());
                        boolean isEnough = (boolean) textView.getTag();
                        if (isEnough) {
                            n.b("支付");
                            dialog.dismiss();

                            //发起网络请求
                            n.b("应用图片地址： " + logoUrl);
                            // Turns the list's toString into a comma list by cutting the brackets
                            // and removing spaces: [u1, u2] becomes u1,u2. Submit has already
                            // ruled out an empty list.
                            String add = imageList.toString().substring(1, imageList.toString().length() - 1).replace(" ", "");
                            n.b("添加图片地址： " + add);

                            HashMap map = new HashMap<>(11);
                            map.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
                            map.put("title", title);
                            map.put("unitPrice", money);
                            map.put("total", count);
                            map.put("taskClassifyId", String.valueOf(taskClassifyId));
                            map.put("downloadUrl", download);
                            map.put("context", details);
                            map.put("sureNumType", "0");
                            map.put("image", add);

                            if (templateId == 2) {
                                map.put("systemClassify", getDownloadSystemType());
                                map.put("logo", logoUrl);
                                // Joined the same way as the images: [3, 7] becomes 3,7.
                                String id = tableIds.toString().substring(1, tableIds.toString().length() - 1).replace(" ", "");
                                map.put("taskTableId", id);
                                map.put("systemClassify", getDownloadSystemType());

                                n.b("标签id： ============" + id);
                            }
                            mPresenter.publishTask(map);

                        } else {
                            dialog.dismiss();
                            ARouter.getInstance()
                                    .build("/merchant_my/ShiftMoneyIntoActivity")
                                    .withInt("status", 3)
                                    .navigation();
                        }
                    } else {
                        a_2.e("请阅读《邻家云用户协议》");
                    }
                }
            }
        });
    }

    /**
     * Returns 2 when both boxes are ticked, 1 for iOS only, and 0 otherwise, so Android only and
     * neither both give 0. For template 2, submit rules out neither before this value is sent.
     */
    public int getDownloadSystemType() {
        if (iosCheck.isChecked() && androidCheck.isChecked()) {
            return 2;
        } else if (iosCheck.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.merchant_tv_submit) {
            submit();
        } else {
            pickImage(view);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.vondear.rxui.activity.a_2.a(this);
        activity = this;
        inflater = LayoutInflater.from(this);
    }

    /**
     * Starts one upload per picked path with the presenter's current token. The results come back
     * later on RxBus, one EventMsg each, and the consumer counts them against pendingPaths.size().
     */
    public void uploadImages() {
        for (int i = 0; i < pendingPaths.size(); i++) {
            ImageUploader.uploadTaskImage(activity, pendingPaths.get(i), mPresenter.getUploadToken());
        }
        n.b("activity 上传应用图片地址 " + logoUrl);
        n.b("activity 上传    图片地址 " + imageList.toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logo pick: the flag is set before the upload starts so that its RxBus result fills
        // logoUrl. The preview loads the local file at once, and no loading dialog is opened.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            n.a("OnActivityResult ", String.valueOf(Matisse.a_6(data)));
            n.a("OnActivityResult     媒体列表", Matisse.a(data));
            n.a("OnActivityResult 媒体路径列表", Matisse.b(data));
            isLogoUpload = true;

            Glide.with(activity).load(Matisse.b(data).get(0)).thumbnail(0.5f).into(logoImage);
            ImageUploader.uploadTaskImage(activity, Matisse.b(data).get(0), mPresenter.getUploadToken());

        } else if (requestCode == 33 && resultCode == RESULT_OK) {
            n.a("OnActivityResult ", String.valueOf(Matisse.a_6(data)));
            n.a("OnActivityResult     媒体列表", Matisse.a(data));
            n.a("OnActivityResult 媒体路径列表", Matisse.b(data));
            // Screenshot pick: the flag is cleared and both path lists are refilled from this
            // pick, replacing the previous one, while imageList keeps the URLs it already holds.
            isLogoUpload = false;
            pendingPaths.clear();
            imageUrls.clear();

            for (String path : Matisse.b(data)) {
                pendingPaths.add(path);
                imageUrls.add(path);
                n.b("photoList 上传图片地址：" + path);
            }
            // Visibility follows the number of picked paths, while imageList only grows as the
            // upload results return.
            if (pendingPaths != null && pendingPaths.size() > 0) {
                imageRecycler.setVisibility(View.VISIBLE);
            } else {
                imageRecycler.setVisibility(View.INVISIBLE);
            }
            imageAdapter.notifyDataSetChanged();

            loadingDialog = new d(activity, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    n.b("rxDialogLoading     onCancel");
                }
            });
            loadingDialog.a("正在上传图片...");
            loadingDialog.show();

            // Must be recorded before uploadImages starts the uploads whose results extend
            // imageList; the edit-mode check subtracts it.
            batchStartSize = imageList.size();
            uploadImages();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().dispose(busSubscription);
    }

    /**
     * rxbus 监听图片上传地址
     */
    public void subscribeUploadEvents() {
        // Every RxBus event is cast to EventMsg, so an event of any other type fails in the cast.
        busSubscription = RxBus.getInstance().observable().map(new Function() {
            @Override
            public EventMsg apply(Object o) throws Exception {
                return (EventMsg) o;
            }
        }).subscribe(new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg msg) throws Exception {


                if (msg != null) {

                    // Logo result: any non-empty text counts as success. loadingDialog exists only
                    // after a screenshot batch, so before the first batch the method returns
                    // without dismissing anything.
                    if (isLogoUpload) {
                        logoUrl = "";
                        logoUrl = msg.getData().toString();
                        n.b("rxbus返回的数据 应用图片地址" + logoUrl + "===========" + logoUrl.length());

                        if (logoUrl != null && logoUrl.length() > 0) {
                            a_2.d("上传成功");
                            if (loadingDialog == null) {
                                return;
                            }
                        } else {
                            a_2.e("上传失败");
                            if (loadingDialog == null) {
                                return;
                            }
                        }
                        loadingDialog.dismiss();

                    } else {
                        // Screenshot result: each URL is appended to imageList. When uploadCount
                        // reaches the number of picked paths the batch ends, the counter goes back
                        // to 0 and the loading dialog is dismissed.
                        uploadCount++;
                        imageList.add(msg.getData().toString());
                        n.b("rxbus返回的数据 应用集合地址" + imageList.toString());

                        if (uploadCount == pendingPaths.size()) {
                            n.b("上传计数完成" + uploadCount);

                            uploadCount = 0;
                            if (taskDetail != null) {
                                // In edit mode imageList also holds earlier images. Success means
                                // the URLs added since this batch started equal the picked paths:
                                // 3 earlier plus 2 picked gives 5 entries, and 5 - 3 = 2 matches.
                                if (pendingPaths.size() == imageList.size() - batchStartSize) {
                                    loadingDialog.dismiss();
                                    a_2.d("上传成功");
                                } else {
                                    loadingDialog.dismiss();
                                    a_2.e("上传失败");
                                }
                                imageAdapter.notifyDataSetChanged();
                            } else {
                                loadingDialog.dismiss();
                                a_2.d("上传成功");
                                imageAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }
            }
        });
    }
}
