/*
 * Builds the screen where a merchant publishes a new task or re-publishes an earlier one. Intent
 * extras give either a task type or the earlier task's ids, and the presenter is then asked for
 * tags, template text and, when re-publishing, the earlier task's detail. The user fills in title,
 * description, prices and count, toggles tags in a flow layout and picks images; each picked batch
 * is uploaded, and the resulting URLs are collected from RxBus events. Whether taskDetail is null
 * picks one of two parallel tag lists, each kept with an "add custom tag" placeholder as its last
 * item. Submitting validates the fields, shows a pay dialog with the computed amount, then either
 * publishes through the presenter or routes to a top-up page.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.l;
import com.vondear.rxtool.n;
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
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.c.c;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.MyTagFlowLayout;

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
 * 编辑添加任务
 */
@Route(path = "/merchant_find/TaskActivity")
public class MerchantTaskActivity extends MyBaseActivity<MerchantFindPresenter> implements MerchantFindContract.View2, View.OnClickListener {


    ImageView addImageView;
    ConstraintLayout tabLayout, titleLayout;
    ConstraintLayout addImageLayout;
    MyTagFlowLayout tagFlowLayout;
    EditText unitPriceEdit, totalEdit, titleEdit, detailEdit, costPriceEdit;
    TextView submitText, moneyTitle2, moneyTitle3;
    TextView moneyTitleText, countTitleText, countTitle1, countTitle2;
    /**
     * Comes from the task type or the re-publish extra; it is sent with every tag and publish
     * request, and the value 1 turns on the cost-price check and cost-price term in submitTask.
     */
    int taskClassifyId;
    /**
     * Filled by submitTask only when taskClassifyId is 1, then read again by onPayDialogAction, so
     * it must not be cleared between the two.
     */
    String costPrice = "";
    d loadingDialog;
    /**
     * Local paths of the latest picker batch only; its size is the number of RxBus upload events
     * the consumer waits for before it treats the batch as done.
     */
    List<String> selectedPhotos;
    PhotoAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    List<String> imagePathsTask;
    /**
     * Backs the PhotoAdapter and holds the image URLs sent on publish: earlier task images plus
     * uploaded URLs. Every change to it is followed by a notifyDataSetChanged call.
     */
    List<String> imageUrlList;
    ConstraintLayout moneyLayout0, moneyLayout1, moneyLayout2;
    /**
     * Lower bound for the unit price; extras give a default of 0.00, and a task type bean
     * overrides it.
     */
    double minMoney;
    /**
     * The value 1 shows the third money row (cost price) and swaps the money labels in initViews;
     * it also picks the wording of the minimum-amount messages.
     */
    int templateId;
    int minNum;
    /**
     * Stays null when publishing a new task and is set by showTaskDetail when re-publishing;
     * almost every method branches on it to choose templateTableList or detailTableList.
     */
    TaskDetail taskDetail;
    LayoutInflater inflater;
    MerchantTaskActivity context;
    com.zhy.view.flowlayout.TagAdapter tagAdapter;
    /**
     * Tag list for a new task: the server's tags plus the placeholder appended in showTaskTabs.
     */
    List<TaskTabBean.DataBean.TableDTOSBean> templateTableList;
    /**
     * Tag list for a re-published task, taken from the earlier task detail, with the placeholder
     * appended.
     */
    List<TaskDetail.DataBean.TableDTOSBean> detailTableList;
    Set<Integer> selectedTags;

    /**
     * Created in showTaskTabs and cleared and refilled on each submit, so a submit before the tag
     * list arrives would find it null.
     */
    List<Integer> tableIds;
    List<Integer> selectedIndexes;
    Disposable rxBusDisposable;
    /**
     * Counts upload events for the current batch; it returns to 0 when it reaches
     * selectedPhotos.size().
     */
    int uploadCount = 0;
    /**
     * Size of imageUrlList just before a batch starts uploading, so the consumer can work out how
     * many URLs that batch added.
     */
    int uploadStartSize = 0;
    int againTaskId, againClassifyId;
    String againTaskTitle;
    String image;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout resource as the screen content.
        return R.layout.merchant_activity_task;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // A non-null task type bean means a new task; null means the re-publish extras below
        // describe an earlier task.
        TaskClassify.DataBean dataBean = (TaskClassify.DataBean) getIntent().getSerializableExtra("task_type");

        againTaskTitle = getIntent().getStringExtra("merchant_again_task_title");
        againTaskId = getIntent().getIntExtra("merchant_again_task_id", 0);
        // Both minimums default to 0 when the extras are absent, which lets any positive amount
        // pass validation.
        minNum = getIntent().getIntExtra("minNum", 0);
        minMoney = getIntent().getDoubleExtra("minMoney", 0.00);
        againClassifyId = getIntent().getIntExtra("merchant_again_task_classify_id", 0);
        n.b(" 任务类型： " + dataBean + againTaskTitle + "=============" + againTaskId);
        String title = dataBean != null ? dataBean.getTitle() : againTaskTitle;
        setTitle(title);

        // New task: limits, classify id, template id and image come from the bean. Re-publish:
        // template and classify ids come from extras, and the earlier task's detail is requested
        // by id.
        if (dataBean != null) {
            minNum = dataBean.getMinNum();
            minMoney = dataBean.getMinMoney();
            taskClassifyId = dataBean.getTaskClassifyId();
            templateId = dataBean.getCloudTaskTemplate().getTemplateId();
            image = dataBean.getImage();
        } else {
            templateId = getIntent().getIntExtra("merchant_again_task_temp_late_Id", 0);
            taskClassifyId = againClassifyId;
            mPresenter.getTaskDetail(againTaskId);
        }
        // Tags are requested for this user and task classification; the reply arrives in
        // showTaskTabs.
        mPresenter.getTaskTabs(App.getCachedUser().getNId(), taskClassifyId);
        // initViews runs only after templateId is set because it branches on templateId == 1, and
        // it must run before initRecyclerView, which uses the recyclerView it finds.
        initViews();
        initRecyclerView();
        mPresenter.loadInitialData();
        // The subscription must exist before any upload starts, or the upload result events would
        // not be counted.
        subscribeRxBus();

    }


    private void initRecyclerView() {

        // The three image lists are created here, so onActivityResult and showTaskDetail depend on
        // this method having run.
        layoutManager = new LinearLayoutManager(this);
        imagePathsTask = new ArrayList<>();
        imageUrlList = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        // The adapter is built over imageUrlList, so thumbnails show uploaded or earlier URLs, not
        // the local picker paths.
        adapter = new PhotoAdapter(imageUrlList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                n.b("Activity onItemClick");
                // Only taps on an item's delete icon are handled; that URL is removed by position,
                // and the list is hidden once nothing is left.
                if (view.getId() == R.id.deleteIv) {
                    n.b("Activity onItemClick  删除");
                    imageUrlList.remove(position);
                    if (imageUrlList.size() == 0) {
                        recyclerView.setVisibility(View.INVISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        n.a("商品体验 2 ");
        titleLayout = findViewById(R.id.merchant_include_title);
        titleEdit = titleLayout.findViewById(R.id.merchant_et_title);
        detailEdit = titleLayout.findViewById(R.id.merchant_et_details);
        tabLayout = findViewById(R.id.merchant_include_tab);
        tagFlowLayout = tabLayout.findViewById(R.id.merchant_tagFlowLayout);
        addImageLayout = findViewById(R.id.merchant_include_add_image);
        addImageView = addImageLayout.findViewById(R.id.merchant_iv_add);
        addImageView.setOnClickListener(this);

        // The three money rows include the same layout, so each view is looked up inside its own
        // container to tell the same ids apart.
        moneyLayout0 = findViewById(R.id.merchant_include_money_0);
        countTitleText = moneyLayout0.findViewById(R.id.merchant_tv_money_count_title);
        moneyTitleText = moneyLayout0.findViewById(R.id.merchant_tv_money_title);
        unitPriceEdit = moneyLayout0.findViewById(R.id.merchant_et_money_count);
        moneyTitleText.setText(R.string.public_merchant_find_task_money_1);
        countTitleText.setText(R.string.public_merchant_find_task_money_type_0);
        u.a(unitPriceEdit);

        moneyLayout1 = findViewById(R.id.merchant_include_money_1);
        moneyLayout2 = findViewById(R.id.merchant_include_money_2);
        countTitle1 = moneyLayout1.findViewById(R.id.merchant_tv_money_count_title);
        moneyTitle2 = moneyLayout1.findViewById(R.id.merchant_tv_money_title);
        totalEdit = moneyLayout1.findViewById(R.id.merchant_et_money_count);
        costPriceEdit = moneyLayout2.findViewById(R.id.merchant_et_money_count);
        moneyTitle2.setText(R.string.public_merchant_find_task_money_2);
        countTitle1.setText(R.string.public_merchant_find_task_money_type_2);
        // The total count is entered as a whole number, matching the Integer.parseInt in
        // submitTask.
        totalEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Template 1 shows the cost-price row and relabels all three rows; the cost price accepts
        // decimals, like the unit price.
        if (templateId == 1) {
            n.a("商品体验 3 ");
            n.b("体验商品 显示商品价格");
            moneyLayout2.setVisibility(View.VISIBLE);
            countTitle2 = moneyLayout2.findViewById(R.id.merchant_tv_money_count_title);
            moneyTitle3 = moneyLayout2.findViewById(R.id.merchant_tv_money_title);
            moneyTitleText.setText(R.string.public_merchant_find_task_money_4);
            moneyTitle2.setText(R.string.public_merchant_find_task_money_5);
            moneyTitle3.setText(R.string.public_merchant_find_task_money_3);
            countTitle2.setText(R.string.public_merchant_find_task_money_type_3);
            costPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            u.a(costPriceEdit);
            u.a(unitPriceEdit);
        }
        // Looked up here rather than with the other views because initRecyclerView needs it right
        // after.
        recyclerView = addImageLayout.findViewById(R.id.recyclerView);
        submitText = findViewById(R.id.merchant_tv_submit);
        submitText.setOnClickListener(this);

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects this
        // activity's dependencies.
        DaggerMerchantFindComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectTask(this);
    }


    @Override
    public void showTaskClassify(List<TaskClassify.DataBean> dataBeans) {

    }

    @Override
    public void showTaskTabs(List<TaskTabBean.DataBean.TableDTOSBean> data) {


        // Three cases: no detail means a new task, so the server list gets the placeholder; a
        // detail with null data (the call from showTaskDetail) means the earlier task's tags get
        // it. A detail with non-null data changes neither list.
        if (taskDetail == null) {  //发布
            templateTableList = data;
            TaskTabBean.DataBean.TableDTOSBean tableDTOSBean = new TaskTabBean.DataBean.TableDTOSBean();
            tableDTOSBean.setDetail("+ 添加自定义标签");
            tableDTOSBean.setIsSystem(0);
            data.add(tableDTOSBean);
        } else if (data == null) {  //详情
            detailTableList = taskDetail.getData().getTableDTOS();
            TaskDetail.DataBean.TableDTOSBean tableDTOSBean = new TaskDetail.DataBean.TableDTOSBean();
            tableDTOSBean.setDetail("+ 添加自定义标签");
            tableDTOSBean.setIsSystem(0);
            detailTableList.add(tableDTOSBean);

        }

        // A fresh list each time the tags are rebuilt; submitTask fills it only at submit time.
        tableIds = new ArrayList<>();
        n.b("标签集合：" + data);
        // The adapter is bound to whichever list the current mode uses, and the click and delete
        // handlers below edit that same list.
        tagAdapter = new com.zhy.view.flowlayout.TagAdapter(taskDetail == null ? data : detailTableList) {
            TextView tagText;
            ConstraintLayout itemLayout;
            ImageView deleteIcon;


            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                // Each item inflates its own view. Only tags with isSystem 1 (custom ones) get a
                // visible delete icon, so the placeholder, with isSystem 0, cannot be deleted.
                itemLayout = (ConstraintLayout) inflater.inflate(R.layout.public_item_tag, parent, false);
                tagText = itemLayout.findViewById(R.id.textView);
                deleteIcon = itemLayout.findViewById(R.id.imageView);
                int systemId = 0;
                if (taskDetail == null) {  //发布
                    TaskTabBean.DataBean.TableDTOSBean item = (TaskTabBean.DataBean.TableDTOSBean) o;
                    if (item.getIsSystem() == 1) {
                        deleteIcon.setVisibility(View.VISIBLE);
                    }
                    tagText.setText(item.getDetail());
                    systemId = item.getSysTableId();


                } else { //详情
                    TaskDetail.DataBean.TableDTOSBean item = (TaskDetail.DataBean.TableDTOSBean) o;
                    if (item.getIsSystem() == 1) {
                        deleteIcon.setVisibility(View.VISIBLE);
                    }
                    tagText.setText(item.getDetail());
                    systemId = item.getSysTableId();


                }
                // Copied into an effectively final local so the delete handler can send this
                // item's id after the loop has moved on.
                int finalSystemId = systemId;
                // the adapter fields are overwritten by every item, so keep this item's text view
                TextView itemText = tagText;

                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (taskDetail == null) {   //发布
                            // The last position is the placeholder, so tapping it opens the add
                            // dialog instead of toggling a selection.
                            if (position == data.size() - 1) {
                                showAddTagDialog();


                            } else {
                                //设置标签选中状态
                                if (data.get(position).isSelect()) {
                                    data.get(position).setSelect(false);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.public_color_FF888888));
                                    v.setBackgroundResource(R.drawable.public_gray_fbg);
                                } else {
                                    data.get(position).setSelect(true);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.public_color_FFFD692E));
                                    v.setBackgroundResource(R.drawable.public_orange_fbg);
                                }

                            }
                        } else {
                            if (position == detailTableList.size() - 1) {
                                showAddTagDialog();


                            } else {
                                //设置标签选中状态
                                if (detailTableList.get(position).isSelect()) {
                                    detailTableList.get(position).setSelect(false);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.public_color_FF888888));
                                    v.setBackgroundResource(R.drawable.public_gray_fbg);
                                } else {
                                    detailTableList.get(position).setSelect(true);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.public_color_FFFD692E));
                                    v.setBackgroundResource(R.drawable.public_orange_fbg);
                                }

                            }
                        }
                    }
                });
                deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        n.b("删除标签： " + position);
                        // The same list the adapter shows is edited. Example: [A, B, placeholder]
                        // with position 1 removed becomes [A, placeholder].
                        List<?> addRemoveList = taskDetail == null ? data : detailTableList;
                        addRemoveList.remove(position);
                        tagAdapter.notifyDataChanged();
                        // Indexes shift after a removal, so the selected set is rebuilt from the
                        // isSelect flags. If A at 0 and B at 1 were both selected and A is
                        // deleted, the new set is {0}, which is now B.
                        selectedTags = new HashSet<>(getSelectedTagIndexes());
                        n.b("选中的标签：" + selectedTags.toString());
                        tagAdapter.setSelectedList(selectedTags);

                        // RequestMap
                        HashMap<String, Object> requestMap = new HashMap<>(5);
                        requestMap.put("detail", itemText.getText());
                        requestMap.put("taskClassifyId", taskClassifyId);
                        requestMap.put("nUserId", App.getCachedUser().getNId());
                        requestMap.put("type", "2");
                        requestMap.put("sysTableId", String.valueOf(finalSystemId));
                        mPresenter.updateUserTable(requestMap);


                    }
                });

                return itemLayout;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // The flow layout's initial checked positions are derived from the beans' isSelect flags.
        selectedTags = new HashSet<>(getSelectedTagIndexes());
        tagAdapter.setSelectedList(selectedTags);
    }

    /**
     * Scans the list for the current mode and returns the positions whose isSelect is set, also
     * storing them in selectedIndexes. Example: [A selected, B, C selected, placeholder] gives [0,
     * 2].
     */
    public List getSelectedTagIndexes() {
        selectedIndexes = new ArrayList<>();
        if (taskDetail == null) {
            for (int i = 0; i < templateTableList.size(); i++) {
                if (templateTableList.get(i).isSelect()) {
                    selectedIndexes.add(i);
                }
            }
        } else {
            for (int i = 0; i < detailTableList.size(); i++) {
                if (detailTableList.get(i).isSelect()) {
                    selectedIndexes.add(i);
                }
            }

        }
        return selectedIndexes;
    }

    @Override
    public void showUserTable(UserTableBean userTableBean) {

        // The server's reply replaces the item just before the placeholder, where showAddTagDialog
        // inserted the local copy. Example: [A, X, placeholder] loses index 1, and the new X with
        // its sysTableId goes back in at index 1.
        if (userTableBean.getData().getDetail() != null) {
            if (taskDetail == null) {
                TaskTabBean.DataBean.TableDTOSBean tableDTOSBean = new TaskTabBean.DataBean.TableDTOSBean();
                tableDTOSBean.setDetail(userTableBean.getData().getDetail());
                tableDTOSBean.setIsSystem(1);
                tableDTOSBean.setSelect(true);
                tableDTOSBean.setSysTableId(userTableBean.getData().getSysTableId());
                templateTableList.remove(templateTableList.size() - 2);
                templateTableList.add(templateTableList.size() - 1, tableDTOSBean);
            } else {
                TaskDetail.DataBean.TableDTOSBean tableDTOSBean = new TaskDetail.DataBean.TableDTOSBean();
                tableDTOSBean.setDetail(userTableBean.getData().getDetail());
                tableDTOSBean.setSysTableId(userTableBean.getData().getSysTableId());
                tableDTOSBean.setSelect(true);
                tableDTOSBean.setIsSystem(1);
                detailTableList.remove(detailTableList.size() - 2);
                detailTableList.add(detailTableList.size() - 1, tableDTOSBean);
            }
            tagAdapter.notifyDataChanged();
            selectedTags = new HashSet<>(getSelectedTagIndexes());
            tagAdapter.setSelectedList(selectedTags);

        }

    }

    /**
     * Which branch runs depends on whether showTaskDetail has already set taskDetail when this
     * template text arrives.
     */
    @Override
    public void showMessage(String detail) {
        if (taskDetail == null) {
            // New task: the template text is shown as a hint, and each time the field gains focus
            // while empty its text is set to that template text.
            detailEdit.setHint(detail);
            detailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && detailEdit.getText().length() == 0) {
                        detailEdit.setText(detail);
                    }

                }
            });
        } else {
            // Re-publish mode: the earlier description fills the field, and the template text only
            // comes back as a hint once the field has been emptied.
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
                        detailEdit.setHint(detail);
                    }

                }
            });
        }


    }

    @Override
    public void showTaskDetail(TaskDetail taskDetail) {
        // Stored before anything else so the showTaskTabs(null) call below takes the detail path.
        this.taskDetail = taskDetail;
        if (taskDetail != null) {
            n.b("ce 测试22222");
            titleEdit.setText(taskDetail.getData().getTitle());
            detailEdit.setHint("");
            detailEdit.setText(taskDetail.getData().getContext());
            // The earlier task's image URLs are copied into imagePathsTask and then appended to
            // imageUrlList, so they count as uploaded images in submitTask.
            List<TaskDetail.DataBean.CloudImageDOSBean> data = new ArrayList<>(taskDetail.getData().getCloudImageDOS());
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    TaskDetail.DataBean.CloudImageDOSBean cloudImageDOSBean = data.get(i);
                    n.b("图：      " + cloudImageDOSBean.getImage());
                    imagePathsTask.add(cloudImageDOSBean.getImage());
                }
            }
            imageUrlList.addAll(imagePathsTask);
            // Numeric fields are shown through String.valueOf, so a price of 5.0 shows as "5.0";
            // submitTask parses these strings again.
            unitPriceEdit.setText(String.valueOf(taskDetail.getData().getUnitPrice()));
            totalEdit.setText(String.valueOf(taskDetail.getData().getTotal()));
            costPriceEdit.setText(String.valueOf(taskDetail.getData().getCostPrice()));
            // Passing null builds the tag adapter over the earlier task's tags with the
            // placeholder added.
            showTaskTabs(null);
            n.b("图：      " + imagePathsTask.size() + "===========");
            if (imagePathsTask.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);

            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }


    public void showAddTagDialog() {
        // Uses the context field set in onCreate; the dialog cannot be cancelled by back or
        // outside taps, only by its buttons.
        b_2 dialog = new b_2(context);
        dialog.setCancelable(false);
        dialog.a("添加自定义标签");
        dialog.a_7().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, and blank input shows a message and keeps the dialog open.
                String tag = dialog.a_6().getText().toString().trim();
                if (TextUtils.isEmpty(tag)) {
                    com.vondear.rxtool.b.a_2.b("请输入标签");
                    return;
                }
                n.b("" + tag);
                // RequestMap
                HashMap<String, Object> requestMap = new HashMap<>(4);
                requestMap.put("detail", tag);
                requestMap.put("taskClassifyId", taskClassifyId);
                requestMap.put("nUserId", App.getCachedUser().getNId());
                requestMap.put("type", "0");
                mPresenter.updateUserTable(requestMap);
                dialog.dismiss();
                // The new tag goes just before the placeholder. Example: [A, B, placeholder] has
                // size 3, so addIndex is 2 and the list becomes [A, B, new, placeholder].
                int addIndex = 0;
                TaskTabBean.DataBean.TableDTOSBean tableDTOSBean;
                if (taskDetail == null) {
                    addIndex = templateTableList.size() - 1;
                    tableDTOSBean = new TaskTabBean.DataBean.TableDTOSBean();
                    tableDTOSBean.setDetail(tag);
                    // New-task tags start selected; the detail-mode copy below leaves isSelect
                    // unset, and showUserTable later swaps in a selected copy.
                    tableDTOSBean.setSelect(true);
                    tableDTOSBean.setIsSystem(1);
                    templateTableList.add(addIndex, tableDTOSBean);

                } else {
                    addIndex = detailTableList.size() - 1;
                    TaskDetail.DataBean.TableDTOSBean tableDTOSBean1;
                    tableDTOSBean1 = new TaskDetail.DataBean.TableDTOSBean();
                    tableDTOSBean1.setDetail(tag);
                    tableDTOSBean1.setIsSystem(1);
                    detailTableList.add(addIndex, tableDTOSBean1);
                }
                // After the insert, the layout is refreshed and its checked positions are
                // re-synced from the isSelect flags.
                tagAdapter.notifyDataChanged();
                selectedTags = new HashSet<>(getSelectedTagIndexes());
                n.b("选中的标签：" + selectedTags.toString());
                tagAdapter.setSelectedList(selectedTags);
                n.b("软键盘状态： " + l.a(dialog.a_6()));
                if (l.a(dialog.a_6())) {
                    l.a(dialog.a_6(), false);
                }
            }
        });
        // The cancel button only dismisses; no request is sent and the lists stay as they were.
        dialog.b().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                n.b("软键盘状态： " + l.a(dialog.a_6()));
                if (l.a(dialog.a_6())) {
                    l.a(dialog.a_6(), false);
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                n.b("弹出：onShow");
                l.a(context, dialog.a_6());
                n.b("软键盘状态： " + l.a(dialog.a_6()));
                if (l.a(dialog.a_6())) {
                    l.a(dialog.a_6(), true);
                }
            }
        });
        dialog.show();
    }

    /**
     * 上传图片的操作
     */
    public void uploadImages() {

        // Recorded before any upload starts so the RxBus consumer can compare the URLs added
        // against the number of photos sent.
        uploadStartSize = imageUrlList.size();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            // Each local path is uploaded with the presenter's upload token; completion is
            // detected only by counting RxBus events in subscribeRxBus.
            ImageUploader.uploadTaskImage(context, selectedPhotos.get(i), mPresenter.getUploadToken());
        }
        n.b("activity 上传    图片地址 " + imageUrlList.toString());
    }

    /**
     * 提交任务
     */
    public void submitTask() {

        // Checks run in a fixed order and the first failure shows a message and returns, so no pay
        // dialog opens on invalid input.
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            com.vondear.rxtool.b.a_2.e("请输入任务标题");
            return;
        }
        String details = detailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(details)) {
            com.vondear.rxtool.b.a_2.e("请输入任务描述");
            return;
        }
        if (taskClassifyId == 1) {
            costPrice = costPriceEdit.getText().toString().trim();
            // A lone "." is rejected because Double.parseDouble(".") throws NumberFormatException,
            // and the amount below parses this value.
            if (TextUtils.isEmpty(costPrice) || ".".equals(costPrice)) {
                com.vondear.rxtool.b.a_2.e("请输入精确价格");
                return;
            }
        }
        String money = unitPriceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(money) || ".".equals(money)) {
            com.vondear.rxtool.b.a_2.e("请输入下载单价");
            return;
        } else if (Double.parseDouble(money) < minMoney) {               //不足最小金额
            com.vondear.rxtool.b.a_2.e((templateId == 1 ? "最少体验酬劳" : "最少任务酬劳") + minMoney);
            return;
        }
        String count = totalEdit.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            com.vondear.rxtool.b.a_2.e("请输入下载数量");
            return;
        } else if (Integer.parseInt(count) < minNum) {                  //写名额不足最小名额
            com.vondear.rxtool.b.a_2.e((templateId == 1 ? "最少体验名额" : "最少任务名额") + minNum);
            return;
        }
        // At least one image URL is required; local picks that have not produced URLs are not
        // counted.
        if (imageUrlList == null || imageUrlList.size() == 0) {
            com.vondear.rxtool.b.a_2.e("请上传图片");
            return;
        }
        n.b("添加图片地址： " + imageUrlList.toString().substring(1, imageUrlList.toString().length() - 1));
        n.b("title： " + title);
        if (taskClassifyId == 1) {
            n.b("goodsMoney： " + costPrice);
        }
        n.b("money： " + money);
        n.b("count： " + count);
        n.b("details： " + details);
        // The loops stop one short of the end to skip the placeholder, collecting sysTableIds only
        // from selected tags.
        tableIds.clear();
        //获取所有选取的标签id
        if (taskDetail == null) {
            for (int i = 0; i < templateTableList.size() - 1; i++) {
                if (templateTableList.get(i).isSelect()) {
                    tableIds.add(templateTableList.get(i).getSysTableId());
                }
            }
        } else {
            for (int i = 0; i < detailTableList.size() - 1; i++) {
                if (detailTableList.get(i).isSelect()) {
                    tableIds.add(detailTableList.get(i).getSysTableId());
                }
            }
        }

        n.b("标签id： " + tableIds.toString().substring(1, tableIds.toString().length() - 1).replace(" ", ""));
        MerchantPayDialogFragment dialogFragment = new MerchantPayDialogFragment();
        Bundle bundle = new Bundle();
        // Amount to pay: (cost + unit) × count for classification 1, else unit × count. Example:
        // cost 10.5, unit 2, count 4 gives 50.0; without the cost term it is 8.0.
        bundle.putDouble("investMoney", taskClassifyId == 1 ? (Double.parseDouble(costPrice) + Double.parseDouble(money)) * Double.parseDouble(count) : Double.parseDouble(money) * Double.parseDouble(count));

        // The user's current balance goes to the dialog alongside the required amount.
        bundle.putDouble("totalMoney", App.getCachedUser().getInvestMoney());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "DF");
        // The already validated strings are captured so the pay action sends the same values that
        // the amount was computed from.
        dialogFragment.setListener(buttonId -> {
            onPayDialogAction(dialogFragment, title, money, count, details, buttonId);
        });


    }

    private void onPayDialogAction(MerchantPayDialogFragment dialog, String title, String money, String count, String details, int buttonId) {
        n.b("点击" + buttonId);
        // The agreement button opens the agreement web page and leaves the pay dialog open.
        if (buttonId == R.id.merchant_tv_agreement) {   //查看协议
            n.b("跳转用户协议");
            WebPageUtils.openWebPage(context, "https://www.app-site.example/userProtocol.html", getString(R.string.public_agreement));

        } else if (buttonId == R.id.merchant_tv_pay_now) {  //立即支付
            // Paying requires the agreement checkbox in the dialog; otherwise a message is shown
            // and nothing is sent.
            if (!((CheckBox) dialog.getDialog().findViewById(R.id.merchant_cb_agreement)).isChecked()) {
                com.vondear.rxtool.b.a_2.e("请阅读《示例平台用户协议》");
                return;
            }
            TextView textView = dialog.getDialog().findViewById(R.id.merchant_tv_pay_now);
            n.b(" 余额状态： " + textView.getTag().toString());
            // The pay button's tag holds a Boolean; a missing tag would make the toString and cast
            // above fail.
            boolean tag = (boolean) textView.getTag();  //true 余额充足
            if (tag) {  //余额充足
                n.b("支付");
                dialog.dismiss();
                // List.toString gives "[a, b]"; dropping the brackets and spaces turns it into the
                // comma-separated "a,b" the request uses.
                String imageUrl = imageUrlList.toString().substring(1, imageUrlList.toString().length() - 1).replace(" ", "");
                n.b("添加图片地址： " + imageUrl);
                // RequestMap
                HashMap<String, String> requestMap = new HashMap<>(11);
                requestMap.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
                requestMap.put("title", title);
                // The cost price is sent only for classification 1, matching the validation and
                // amount formula in submitTask.
                if (taskClassifyId == 1) {
                    requestMap.put("costPrice", costPrice);
                }
                requestMap.put("unitPrice", money);
                requestMap.put("total", count);
                requestMap.put("taskClassifyId", String.valueOf(taskClassifyId));
                requestMap.put("logo", App.getCachedUser().getNLogo());
                requestMap.put("image", imageUrl);
                requestMap.put("sureNumType", "1");
                requestMap.put("context", details);
                // Tag ids are joined the same way. Example: [3, 7] gives "3,7", and an empty list
                // gives "".
                String tableId = tableIds.toString().substring(1, tableIds.toString().length() - 1).replace(" ", "");
                requestMap.put("taskTableId", tableId);
                n.b("标签id： " + "============" + tableId);
                mPresenter.publishTask(requestMap);
            } else {    //余额不足
                // Not enough balance: the pay dialog closes and the top-up route opens with status
                // 3; the task is not published.
                dialog.dismiss();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/merchant_my/ShiftMoneyIntoActivity")
                        .withInt("status", 3)
                        .navigation();
            }
        }

    }


    /**
     * 选择图片
     */
    private void pickImages(final View view) {
        // The storage permission is requested first, and the picker only opens once it is granted
        // and the tap came from the add-image view.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            if (view.getId() == R.id.merchant_iv_add) {
                                // The picker is launched with request code 33, the same value
                                // onActivityResult checks before reading the chosen paths.
                                com.zhihu.matisse.Matisse.a(context).a(MimeType.a())
                                        .a(true)
                                        .b(true)
                                        .a(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.veldezo.neighbour.cloud.fileprovider", "img"))
                                        .b(9)
                                        .a(new GifSizeFilter(320, 320, 5242880))
                                        .e(getResources().getDimensionPixelSize(R.dimen.public_grid_expected_size))
                                        .d(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .a(0.85f)
                                        .a(new GlideImageEngine())
                                        .a(new c() {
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 订阅rxbus
     */
    public void subscribeRxBus() {
        // Every bus event is cast to EventMsg, and its data is taken as the URL of one finished
        // upload.
        rxBusDisposable = RxBus.getInstance().observable()
                .map(new Function<Object, EventMsg>() {
                    @Override
                    public EventMsg apply(Object obj) throws Exception {
                        return (EventMsg) obj;
                    }
                })
                .subscribe(new Consumer<EventMsg>() {
                    @Override
                    public void accept(EventMsg eventMsg) throws Exception {
                        if (eventMsg != null) {

                            // Each event adds one URL and bumps the count. Example: 3 picked
                            // photos need 3 events before the batch is treated as done.
                            uploadCount++;
                            imageUrlList.add(eventMsg.getData().toString());
                            n.b("rxbus返回的数据 应用集合地址" + imageUrlList.toString());
                            // When the count reaches the batch size, the counter resets and the
                            // loading dialog shown in onActivityResult is dismissed.
                            if (uploadCount == selectedPhotos.size()) {
                                n.b("上传计数完成" + uploadCount);
                                uploadCount = 0;
                                if (taskDetail != null) {
                                    adapter.notifyDataSetChanged();

                                    // Edit mode: imageUrlList already held uploadStartSize URLs
                                    // when this batch started, so the upload counts as successful
                                    // only if the new URLs equal the photos sent. Example: 2
                                    // earlier URLs and 3 picked photos need a list of 5, because
                                    // 5 - 2 = 3.
                                    if (selectedPhotos.size() == imageUrlList.size() - uploadStartSize) {
                                        loadingDialog.dismiss();
                                        com.vondear.rxtool.b.a_2.d("上传成功");
                                    } else {

                                        loadingDialog.dismiss();
                                        com.vondear.rxtool.b.a_2.e("上传失败");

                                    }


                                } else {

                                    loadingDialog.dismiss();
                                    com.vondear.rxtool.b.a_2.d("上传成功");
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }


                    }
                });

    }


    @Override
    public void onClick(View v) {

        // Only the submit text and the add-image view use this listener, so the else branch is
        // reached from the add-image view only.
        if (v.getId() == R.id.merchant_tv_submit) {  //提交任务
            submitTask();
        } else {  //选择图片
            pickImages(v);
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.vondear.rxui.activity.a_2.a(this);
        // Set here because the tag adapter, the dialogs and the picker all use context and
        // inflater.
        context = this;
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the picker launched with code 33 is handled; a cancelled
        // pick changes nothing.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            n.a("OnActivityResult ", String.valueOf(com.zhihu.matisse.Matisse.a_6(data)));
            n.a("OnActivityResult     媒体列表", com.zhihu.matisse.Matisse.a(data));
            n.a("OnActivityResult 媒体路径列表", com.zhihu.matisse.Matisse.b(data));
            // Both lists are cleared so selectedPhotos holds only this batch, which keeps the
            // upload count in step with the events for this batch.
            selectedPhotos.clear();
            imagePathsTask.clear();
            for (String s : com.zhihu.matisse.Matisse.b(data)) {
                selectedPhotos.add(s);
                imagePathsTask.add(s);
                n.b("photoList 上传图片地址：" + s);
            }
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                // Visibility follows the new picks, but the adapter still shows imageUrlList,
                // which gains entries only as uploads report back.
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
            }

            adapter.notifyDataSetChanged();
            uploadImages();

            // The loading dialog is created and shown after the uploads start; the RxBus consumer
            // dismisses it when the batch finishes.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops bus events from reaching this activity after it is
        // destroyed.
        RxBus.getInstance().dispose(rxBusDisposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter refreshes on every resume, including on return from the picker or the
        // top-up page.
        mPresenter.refresh();
    }

}
