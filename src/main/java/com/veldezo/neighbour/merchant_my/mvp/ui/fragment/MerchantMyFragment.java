/*
 * Builds the "my" page in one of two modes, merchant or user, chosen once in initView by comparing
 * the top activity's title with the merchant name string; the choice is kept in isMerchant and
 * taskType. The presenter is asked to load the user record and task counts on resume, on
 * pull-to-refresh and when a launched screen returns with CommonConstants.requestCode; initView
 * requests only the counts. Its answers arrive through showUser, which fills the header, balance
 * and verification label, and showTaskNumInfo, which updates the message count and badges. Menu
 * rows, task tabs, the switch button and the verification label click through clickListener, while
 * ButterKnife wires the header, balance area, recharge or withdraw icon and merchant task icons.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.a.j;
import com.vondear.rxtool.n;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerMerchantMyComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MerchantMyPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.constants.CommonConstants;
import me.jessyan.armscomponent.commonres.utils.RxBus;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

import q.rorbin.badgeview.QBadgeView;

public class MerchantMyFragment extends BaseFragment<MerchantMyPresenter> implements MerchantMyContract.View2 {


    /**
     * Shows the recharge icon in merchant mode and the withdraw icon in user mode; its click
     * reaches shiftMoney through the ButterKnife binding.
     */
    ImageView addBalanceIcon;
    View systemMsgView;
    /**
     * Count label found inside the system message row, not directly under rootView; hidden
     * whenever the message count is zero.
     */
    TextView systemMsgCountText;
    ImageView applyCheckIcon;
    //用户项。用户数据直接引用这个布局
    ConstraintLayout userItem;
    //商户项。商户数据直接引用这个布局
    ConstraintLayout merchantItem;
    ImageView generalizeIcon;
    /**
     * Each badge is paired with one target view passed to a_8 in showTaskNumInfo; enroll and
     * examine are used only in merchant mode, complete and commit only in user mode.
     */
    QBadgeView enrollBadge;
    QBadgeView examineBadge;
    QBadgeView completeBadge;
    QBadgeView commitBadge;
    ImageView checkIcon;
    ImageView headerImage;
    TextView balanceScoreText;
    TextView nickNameText;
    TextView userNameText;
    TextView identificationStatusText;
    Button changeButton;
    //已举报
    TextView alreadyReportText;
    TextView waitingCompleteText;
    //已完成/待审核
    TextView waitingCheckText;
    //被拒绝
    TextView passFailureText;
    //通过
    TextView passSuccessText;
    private View rootView;
    /**
     * Its refresh listener reloads counts and user, and hideLoading calls a() on it once the
     * presenter finishes.
     */
    com.scwang.smartrefresh.layout.a.j refreshLayout;
    //是否是商户类型的用户
    boolean isMerchant;
    /**
     * Last non-null user given to showUser; sent as USER_OBJ to the balance and detail screens,
     * and detail does nothing while it is null.
     */
    User user;

    /**
     * Set in initView to RefreshCodes.TASK_TYPE_MERCHANT or TASK_TYPE_USER before any
     * loadUserTaskNum call; showTaskNumInfo uses it to pick which badges to update.
     */
    int taskType = 0;



    /**
     * Disposed through RxBus when the view is destroyed and whenever the fragment is hidden.
     */
    io.reactivex.disposables.Disposable refreshDisposable;


    /**
     * Result of ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;


    /**
     * 这个Fragment中的点击事件处理
     */
    public View.OnClickListener clickListener = (view) -> handleClick(view);

    /**
     * Screens opened for result with CommonConstants.requestCode make onActivityResult reload the
     * user and counts; About, withdrawal records and the mode switch use plain navigation and
     * trigger no reload.
     */
    private void handleClick(View view) {
        String path;
        int id = view.getId();
        if (id == R.id.systemSetting) {
            path = "/merchant_my/SystemSettingActivity";
            RouterUtils.navigationForResult(this, path, CommonConstants.requestCode);
        } else if (id == R.id.btn_change) {
            // The switch opens the main screen of the other mode: user main screen from merchant
            // mode, merchant main screen from user mode.
            if (isMerchant) {
                path = "/user/MainActivity";
            } else {
                path = "/merchant/MainActivity";
            }
            RouterUtils.navigation(getContext(),path);
        } else if (id == R.id.aboutUs) {
            path = "/merchant_my/AboutActivity";
            RouterUtils.navigation(getContext(),path);
        } else if (id == R.id.systemMsg) {
            //系统消息
            path = "/merchant_my/SystemMsgActivity";
            RouterUtils.navigationForResult(this, path, CommonConstants.requestCode);
        } else if (id == R.id.drawMoneyRecord) {
            path = "/merchant_my/DrawMoneyRecordActivity";
            RouterUtils.navigation(getContext(),path);
        } else if (id == R.id.userAlreadyReport) {
            //已举报
            Postcard postcard = ARouter.getInstance().build("/merchant_my/UserTaskActivity");
            // completion resolves the route so getDestination yields the activity class, letting
            // an Intent carry extras; the five task tabs share this path and differ only in the
            // position value, 0 here up to 4 for the passed tab.
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent i = new Intent(getContext(), destination);
            i.putExtra("position", 0);
            startActivityForResult(i, CommonConstants.requestCode);
        } else if (id == R.id.userWaitingComplete) {
            //待补充
            Postcard postcard = ARouter.getInstance().build("/merchant_my/UserTaskActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent i = new Intent(getContext(), destination);
            i.putExtra("position", 1);
            startActivityForResult(i, CommonConstants.requestCode);
        } else if (id == R.id.userWaitingCheck) {
            //待审核
            Postcard postcard = ARouter.getInstance().build("/merchant_my/UserTaskActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent i = new Intent(getContext(), destination);
            i.putExtra("position", 2);
            startActivityForResult(i, CommonConstants.requestCode);
        } else if (id == R.id.userPassFailure) {
            //被拒绝
            Postcard postcard = ARouter.getInstance().build("/merchant_my/UserTaskActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent i = new Intent(getContext(), destination);
            i.putExtra("position", 3);
            startActivityForResult(i, CommonConstants.requestCode);
        } else if (id == R.id.userPassSuccess) {
            //通过
            Postcard postcard = ARouter.getInstance().build("/merchant_my/UserTaskActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent i = new Intent(getContext(), destination);
            i.putExtra("position", 4);
            startActivityForResult(i, CommonConstants.requestCode);
        } else if (id == R.id.identificationStatus) {
            // Reachable only after showUser has seen an unverified user, since that is the only
            // place this label gets the listener.
            path = "/merchant_my/RealNameActivity";
            RouterUtils.navigationForResult(this, path, CommonConstants.requestCode);
        }

    }


    /**
     * Returns the host activity for the contract view; null when the fragment is not attached, as
     * with Fragment.getActivity.
     */
    @Override
    @Nullable
    public Activity getActivity2() {
        return super.getActivity();
    }


    /**
     * Walks three parallel lists by index, so they must match in length and order: for index i,
     * the row found by pathList[i] gets clickListener, its child shareId gets label i and its
     * child cleanId gets icon i. rootView must already be inflated, and every id must exist, or
     * findViewById returns null and the calls on it throw.
     */
    private void bindMenuItems(List<Integer> pathList, List<String> stringList, List<Integer> iconList, int shareId, int cleanId) {
        View item;
        for (int i = 0; i < pathList.size(); i++) {
            item = rootView.findViewById(pathList.get(i));
            item.setOnClickListener(clickListener);
            TextView textView = item.findViewById(shareId);
            textView.setText(stringList.get(i));
            item.setOnClickListener(clickListener);
            ImageView iconImageView = item.findViewById(cleanId);
            iconImageView.setImageResource(iconList.get(i));
        }

    }

    /**
     * Builds the four menu rows; for example index 1 pairs R.id.systemMsg with its label and
     * system_msg_item_icon. Every row holds the same child ids tv_shared and icon_title.
     */
    private void initMenuItems() {
        int shareId = R.id.tv_shared;
        int cleanId = R.id.icon_title;

        List<String> stringList = new ArrayList<>();
        stringList.add("提现记录");
        stringList.add("系统消息");
        stringList.add("关于我们");
        stringList.add("设置");

        List<Integer> pathList = new ArrayList<>();
        pathList.add(R.id.drawMoneyRecord);
        pathList.add(R.id.systemMsg);
        pathList.add(R.id.aboutUs);
        pathList.add(R.id.systemSetting);

        List<Integer> iconList = new ArrayList<>();
        iconList.add(R.drawable.draw_money_item_icon);
        iconList.add(R.drawable.system_msg_item_icon);
        iconList.add(R.drawable.about_us_item_icon);
        iconList.add(R.drawable.setting_item_icon);
        bindMenuItems(pathList, stringList, iconList, shareId, cleanId);
    }

    /**
     * Caches views and wires listeners, then decides the mode; the mode must be set before the
     * first count load and before the visibility and icon choices, since these read isMerchant or
     * taskType.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.merchant_fragment_my, null);
        addBalanceIcon=rootView.findViewById(R.id.addBalanceIcon);
        systemMsgView=rootView.findViewById(R.id.systemMsg);
        userItem=rootView.findViewById(R.id.userItem);
        // Looked up inside systemMsgView, because tv_cache_data is a child id of the menu row
        // layout.
        systemMsgCountText=systemMsgView.findViewById(R.id.tv_cache_data);
        applyCheckIcon=rootView.findViewById(R.id.applyCheck);
        merchantItem=rootView.findViewById(R.id.merchantItem);
        generalizeIcon=rootView.findViewById(R.id.generalizeTask);
        // Badges need a context, so getContext must be non-null when initView runs.
        enrollBadge = new QBadgeView(getContext());
        examineBadge = new QBadgeView(getContext());
        completeBadge = new QBadgeView(getContext());
        commitBadge = new QBadgeView(getContext());
        checkIcon=rootView.findViewById(R.id.checkTask);
        headerImage=rootView.findViewById(R.id.myHeaderIv);
        balanceScoreText=rootView.findViewById(R.id.balanceScoreTv);
        nickNameText=rootView.findViewById(R.id.userNiName);
        userNameText=rootView.findViewById(R.id.userName);
        identificationStatusText=rootView.findViewById(R.id.identificationStatus);
        changeButton=rootView.findViewById(R.id.btn_change);
        changeButton.setOnClickListener(clickListener);
        alreadyReportText=userItem.findViewById(R.id.userAlreadyReport);
        alreadyReportText.setOnClickListener(clickListener);
        waitingCompleteText=userItem.findViewById(R.id.userWaitingComplete);
        waitingCompleteText.setOnClickListener(clickListener);
        waitingCheckText=userItem.findViewById(R.id.userWaitingCheck);
        waitingCheckText.setOnClickListener(clickListener);
        passFailureText=userItem.findViewById(R.id.userPassFailure);
        passFailureText.setOnClickListener(clickListener);
        passSuccessText=userItem.findViewById(R.id.userPassSuccess);
        passSuccessText.setOnClickListener(clickListener);
        refreshLayout = (j) rootView.findViewById(R.id.userSwipeRefresh);
        refreshLayout.a(false);
        refreshLayout.a(2000);
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.d() {
            @Override
            public void b(@NonNull j refreshlayout) {
                mPresenter.loadUserTaskNum(taskType);
                // App.getCachedUser() is dereferenced unchecked, so a cached user must exist
                // whenever a refresh fires.
                mPresenter.loadUser(String.valueOf(App.getCachedUser().getNId()));
            }
        });
        // Any title other than public_name_merchant yields user mode; getTopActivity must return
        // non-null here or this line throws.
        if (getString(R.string.public_name_merchant).equals(com.jess.arms.integration.AppManager.getAppManager().getTopActivity().getTitle())) {
            isMerchant = true;
            changeButton.setText(R.string.public_excit_button_text);
            taskType = RefreshCodes.TASK_TYPE_MERCHANT;
            // Passes the chosen task type, with CommonConstants.merchantKey, to u.a(...).a_6,
            // matching the taskType set above.
            u.a(getActivity().getApplication()).a_6(CommonConstants.merchantKey, RefreshCodes.TASK_TYPE_MERCHANT);
        } else {
            isMerchant = false;
            changeButton.setText(R.string.public_excit_button_text_merchant);
            taskType = RefreshCodes.TASK_TYPE_USER;
            u.a(getActivity().getApplication()).a_6(CommonConstants.merchantKey, RefreshCodes.TASK_TYPE_USER);
        }
        // Only the counts load here; the user record first loads in onResume.
        mPresenter.loadUserTaskNum(taskType);
        // Merchant mode shows merchantItem and hides the user task tabs; user mode does the
        // reverse.
        if (isMerchant) {
            userItem.setVisibility(View.GONE);
            merchantItem.setVisibility(View.VISIBLE);
        } else {
            userItem.setVisibility(View.VISIBLE);
            merchantItem.setVisibility(View.GONE);
        }
        initMenuItems();
        if (isMerchant) {
            addBalanceIcon.setImageResource(R.drawable.my_recharge);
        } else {
            addBalanceIcon.setImageResource(R.drawable.public_merchant_my_with_draw_icon);
        }
        return rootView;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Dagger fills mPresenter here; nothing else in this file assigns it, so every mPresenter
        // call depends on this injection having run.
        DaggerMerchantMyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Updates the message count in both modes, then only the badges of the current taskType. A
     * nonzero count is applied only when the badge is not shown or holds a different number, e.g.
     * enrollNum 3 on a shown badge at 3 changes nothing; a zero count calls a_6(true) only if the
     * badge is shown. getData() must be non-null.
     */
    @Override
    public void showTaskNumInfo(UserTaskNumInfo messageInfo) {
        // Styling is applied each time the count is nonzero, e.g. 5 shows "5" in 12sp white text
        // on the count background.
        if (messageInfo.getData().getMessageNum() != 0) {
            systemMsgCountText.setVisibility(View.VISIBLE);
            systemMsgCountText.setBackgroundResource(R.drawable.system_msg_num_bg_icon);
            systemMsgCountText.setTextColor(getResources().getColor(R.color.white));
            systemMsgCountText.setTextSize(12);
            systemMsgCountText.setText(String.valueOf(messageInfo.getData().getMessageNum()));
        } else {
            systemMsgCountText.setVisibility(View.GONE);
        }
        if (taskType == RefreshCodes.TASK_TYPE_MERCHANT) {
            if (messageInfo.getData().getEnrollNum() != 0) {
                if (!enrollBadge.isShown() || (enrollBadge.a_8(applyCheckIcon).getBadgeNumber() != messageInfo.getData().getEnrollNum())){
                    enrollBadge.a_8(applyCheckIcon).a(-1, -4, false).a(false).a(messageInfo.getData().getEnrollNum());
                }
            } else {
                if (enrollBadge.isShown()) {
                    enrollBadge.a_8(applyCheckIcon).a_6(true);
                }
            }
            if (messageInfo.getData().getExamineNum() != 0) {
                if (!examineBadge.isShown() || (examineBadge.a_8(checkIcon).getBadgeNumber() != messageInfo.getData().getExamineNum())){
                    examineBadge.a_8(checkIcon).a(-1, -4, false).a(messageInfo.getData().getExamineNum());
                }
            } else {
                if (examineBadge.isShown()) {
                    examineBadge.a_8(checkIcon).a_6(true);
                }
            }
        }
        if (taskType == RefreshCodes.TASK_TYPE_USER) {
            if (messageInfo.getData().getCompleteNum() != 0) {
                if (!completeBadge.isShown() || (completeBadge.a_8(waitingCompleteText).getBadgeNumber() != messageInfo.getData().getCompleteNum())){
                    completeBadge.a_8(waitingCompleteText).a(-1, -4, false).a(messageInfo.getData().getCompleteNum());
                }
            } else {
                if (completeBadge.isShown()) {
                    completeBadge.a_8(waitingCompleteText).a_6(true);
                }
            }
            if (messageInfo.getData().getCommitNum() != 0) {
                if (!commitBadge.isShown() || (commitBadge.a_8(waitingCheckText).getBadgeNumber() != messageInfo.getData().getCommitNum())){
                    commitBadge.a_8(waitingCheckText).a(-1, -4, false).a(messageInfo.getData().getCommitNum());
                }
            } else {
                if (commitBadge.isShown()) {
                    commitBadge.a_8(waitingCheckText).a_6(true);
                }
            }
        }
    }

    @Override
    public void showUser(User user) {
        // A null user is ignored, leaving this.user and all labels unchanged.
        if (user != null) {
            this.user = user;
            n.b("数据初始化！！");
            Glide.with(rootView).asDrawable().apply(RequestOptions.bitmapTransform(new CircleCrop())).load(user.getData().getNLogo()).into(headerImage);//头像
            // A flag of 0 means unverified: the switch button is hidden and the label opens
            // RealNameActivity, so switching modes needs a verified account.
            if (user.getData().getNIsRealName() == 0) {
                identificationStatusText.setText("未认证");
                changeButton.setVisibility(View.GONE);
                identificationStatusText.setOnClickListener(clickListener);
            } else {
                // The listener set while unverified may remain, but a non-clickable view no longer
                // triggers it.
                identificationStatusText.setClickable(false);
                identificationStatusText.setText("已认证");
                changeButton.setVisibility(View.VISIBLE);
            }
            userNameText.setText(user.getData().getNUsername());
            nickNameText.setText(user.getData().getNName());
            // investMoney is shown as the balance, converted with String.valueOf.
            balanceScoreText.setText(String.valueOf(user.getData().getInvestMoney()));
        }
    }

    @Override
    public void hideLoading() {
        // Called by the presenter when loading ends, including loads started by pull-to-refresh.
        refreshLayout.a();
    }


    @OnClick(R2.id.constraintLayout1)
    void balanceDetail() {
        // Sends user as USER_OBJ even if it is still null, which happens before the first showUser
        // call.
        Postcard postcard = ARouter.getInstance().build("/merchant_my/MyBalanceActivity");
        LogisticsCenter.completion(postcard);
        Class destination = postcard.getDestination();
        Intent intent = new Intent(getContext(), destination);
        intent.putExtra("USER_OBJ", user);
        startActivityForResult(intent, CommonConstants.requestCode);
    }

    @OnClick(R2.id.myHeaderIv)
    void detail() {
        if (user != null) {
            Postcard postcard = ARouter.getInstance().build("/merchant_my/DetailedInformationActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent intent = new Intent(getContext(), destination);
            intent.putExtra("USER_OBJ", user);
            startActivityForResult(intent, CommonConstants.requestCode);
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        n.b("refresh data");
        if (requestCode == CommonConstants.requestCode) {
            mPresenter.loadUser(String.valueOf(App.getCachedUser().getNId()));
            mPresenter.loadUserTaskNum(taskType);
        }

    }


    @OnClick({R2.id.generalizeTask, R2.id.checkTask, R2.id.applyCheck})
    public void onClick(View view) {
        String path;
        int id = view.getId();
        if (id == R.id.generalizeTask) {
            path = "/merchant_my/MyGeneralizeActivity";
            RouterUtils.navigationForResult(this, path, CommonConstants.requestCode);
        } else if (id == R.id.checkTask) {
            path = "/merchant_my/CheckActivity";
            RouterUtils.navigationForResult(this, path, CommonConstants.requestCode);
        } else if (id == R.id.applyCheck) {
            path = "/merchant_my/CheckApplyActivity";
            RouterUtils.navigationForResult(this, path, CommonConstants.requestCode);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        n.b("onDestroyView");
        RxBus.getInstance().dispose(refreshDisposable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            n.b("onHiddenChanged  if" + hidden);
            RxBus.getInstance().dispose(refreshDisposable);
        } else {
            n.b("onHiddenChanged  else" + hidden);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadUser(String.valueOf(App.getCachedUser().getNId()));
        mPresenter.loadUserTaskNum(taskType);

    }

    @OnClick(R2.id.addBalanceIcon)
    public void shiftMoney() {
        Intent intent;
        //充值提现
        if (isMerchant) {
            //充值
            Postcard postcard = ARouter.getInstance().build("/merchant_my/ShiftMoneyIntoActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            intent = new Intent(getContext(), destination);
        } else {
            Postcard postcard = ARouter.getInstance().build("/merchant_my/DrawMoneyActivity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            intent = new Intent(getContext(), destination);
        }
        intent.putExtra("status", 1);
        startActivityForResult(intent, CommonConstants.requestCode);
    }


}
