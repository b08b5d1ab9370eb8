/*
 * Drives the system settings screen, which has five rows (Alipay account, real-name status, Taobao
 * member name, version, cache). initData writes each row's label and registers this activity as
 * its click listener; each SystemSetting delivered to showSystemSetting writes the current values
 * into the same rows, paired by index. A row click opens an edit screen through ARouter with the
 * matching bean for a result, confirms a cache clear, or asks the presenter for an update check; a
 * returned REQUEST_CODE_SETTING result and a confirmed cache clear both reload the settings. The
 * exit button drives a logout dialog, and the download service is started in initData and unbound
 * in onDestroy.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.jess.arms.integration.AppManager;
import com.vondear.rxtool.g;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerSystemMsgComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.presenter.SystemSettingPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.utils.SaveInstance;
import me.jessyan.armscomponent.commonres.dialog.CommonDialog;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.utils.CacheUtils;
import me.jessyan.armscomponent.commonres.utils.DownloadHelper;

@Route(path = "/merchant_my/SystemSettingActivity")
public class SystemSettingActivity extends MyBaseActivity<SystemSettingPresenter> implements View.OnClickListener,SystemSettingContract.View2 {
    /**
     * Scratch reference reused by both row loops; it holds whichever row was looked up last and
     * carries no meaning between calls.
     */
    View itemView;

    /**
     * Last settings received; the Taobao-name row click passes it whole, so a click before the
     * first showSystemSetting passes null.
     */
    SystemSetting setting;
    /**
     * This and accountBean are captured in buildSettingItems and handed to the real-name and
     * Alipay edit screens on click.
     */
    SystemSetting.DataBean.CloudIdcardDOBean idcardBean;
    SystemSetting.DataBean.CloudAccountDOBean accountBean;

    /**
     * The order of the returned values (account, real-name status, Taobao name, g.d result, cache
     * size) must match the id order in fillSettingItems, because the two lists are paired by
     * index.
     */
    private List<String> buildSettingItems(SystemSetting setting) {
        idcardBean = setting.getData().getCloudIdcardDO();
        accountBean = setting.getData().getCloudAccountDO();

        List<String> list = new ArrayList<>();
        // A missing account object maps to the unbound label; the Taobao name two lines down uses
        // the same null fallback.
        list.add(setting.getData().getCloudAccountDO() == null ? "未绑定" : setting.getData().getCloudAccountDO().getNApplyAccount());
        // Only nIsRealName 0 maps to the not-verified label; any other value counts as verified.
        list.add(setting.getData().getNIsRealName() == 0 ? "未实名" : "已实名");
        list.add(setting.getData().getTaobaoMemberName() == null ? "未填写" : setting.getData().getTaobaoMemberName());
        list.add(g.d(this));
        try {
            list.add(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // 填充设置界面
    private void fillSettingItems(List<String> list) {
        // Values go into each row's tv_cache_data child, while the labels from initSettingItems go
        // into tv_shared, so a row shows both.
        List<Integer> mylist = new ArrayList<>();
        mylist.add(R.id.myAliPay);
        mylist.add(R.id.realName);
        mylist.add(R.id.myAliName);
        mylist.add(R.id.versionCode);
        mylist.add(R.id.clearCache);
        setItemTexts(mylist, list, R.id.tv_cache_data);
    }

    /**
     * For each index i, finds the row by ids[i], then the resId child inside that row, and writes
     * contains[i]; contains needs at least as many entries as ids.
     */
    private void setItemTexts(List<Integer> ids, List<String> contains, int resId) {
        for (int i = 0; i < ids.size(); i++) {
            itemView = findViewById(ids.get(i));
            TextView textView = itemView.findViewById(resId);
            textView.setText(contains.get(i));
        }
    }

    // 初始化设置界面
    private void setItemTextsWithClick(List<Integer> ids, List<String> contains, int resId, int resId2) {
        for (int i = 0; i < ids.size(); i++) {
            itemView = findViewById(ids.get(i));
            itemView.setOnClickListener(this);
            TextView textView = itemView.findViewById(resId);
            textView.setText(contains.get(i));
        }
    }

    @Override
    public void onClick(View view) {
        // Navigation branches fill postcard, key and object for the shared call at the end; the
        // other branches act in place and return, and an unknown id returns too.
        int i = view.getId();
        Postcard postcard;
        String key;
        Serializable object;
        if (i == R.id.realName) {
            postcard = ARouter.getInstance().build("/merchant_my/RealNameActivity");
            key = "REAL_NAME_OBJ";
            object = idcardBean;
        } else if (i == R.id.clearCache) {
            new CommonDialog.Builder(this)
                    .setTitle("将会清除所有缓存")
                    .setSecondButton(getString(R.string.public_confirm), this::onClearCacheConfirm)
                    .setFirstButton(getString(R.string.public_cancel), SystemSettingActivity::ignoreCancel)
                    .show();
            return;
        } else if (i == R.id.versionCode) {
            mPresenter.checkUpdate();
            return;
        } else if (i == R.id.myAliName) {
            postcard = ARouter.getInstance().build("/merchant_my/WriteAliNameActivity");
            key = "SYSTEM_SETTING_OBJ";
            object = setting;
        } else if (i == R.id.myAliPay) {
            postcard = ARouter.getInstance().build("/merchant_my/AliPayBinDingActivity");
            key = "ALI_PAY_OBJ";
            object = accountBean;
        } else {
            return;
        }
        // Started for a result with REQUEST_CODE_SETTING, so onActivityResult reloads the settings
        // when the edit screen closes.
        postcard.withSerializable(key, object).navigation(getActivity(), RefreshCodes.REQUEST_CODE_SETTING);
    }

    /**
     * Empty handler for the cancel buttons, so the dialogs get a listener that does nothing beyond
     * the dialog's own handling.
     */
    private static void ignoreCancel(View view) {
    }

    /**
     * Reached through the generated binder for settingExitBtn; it is separate from onClick(View),
     * which serves the settings rows.
     */
    @OnClick(R2.id.settingExitBtn)
    public void onClick() {
        showExitDialog();
    }

    public void showExitDialog() {
        new CommonDialog.Builder(this)
                .setTitle(String.format(getString(R.string.public_exit_notice_text)))
                .setSecondButton(getString(R.string.public_confirm), this::logout)
                .setFirstButton(getString(R.string.public_cancel), SystemSettingActivity::ignoreCancel)
                .show();
    }

    /**
     * Passes empty or zero values through u.a for the password, type_login, TOKEN and USER_ID
     * keys, drops the in-memory and saved user, logs out of the chat client, then routes to the
     * login screen.
     */
    private void logout(View view) {
        u.a(getApplication()).a_7("password", "");
        u.a(getApplication()).a_6("type_login", 0);

        u.a(getActivity().getApplication()).a_7("TOKEN", "");
        u.a(getActivity().getApplication()).a_7("USER_ID", "");
        App.cachedUser = null;
        SaveInstance.getInstance().setUserInfo(null);
        EMClient.getInstance().logout(true);

        ARouter.getInstance().build("/cloud/LoginActivity").navigation(this.getActivity());
    }

    /**
     * Labels and row ids are built in the same order and paired by index.
     */
    private void initSettingItems() {
        List<String> itemLists = new ArrayList<>();
        itemLists.add("我的支付宝");
        itemLists.add("实名认证");
        itemLists.add("淘宝会员名");
        itemLists.add("版本号");
        itemLists.add("清除缓存");

        List<Integer> mlist = new ArrayList<>();
        mlist.add(R.id.myAliPay);
        mlist.add(R.id.realName);
        mlist.add(R.id.myAliName);
        mlist.add(R.id.versionCode);
        mlist.add(R.id.clearCache);

        setItemTextsWithClick(mlist, itemLists, R.id.tv_shared, R.id.tv_cache_data);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Started here and unbound in onDestroy; the update dialog's download button relies on it.
        DownloadHelper.startDownloadService(this);
        initSettingItems();
        this.setTitle(getResources().getString(R.string.public_merchant_my_system_setting_title));
    }

    /**
     * Reloading after the clear refreshes every row, including the cache size.
     */
    private void onClearCacheConfirm(View view) {
        CacheUtils.clearAllCache(getActivity());
        mPresenter.loadSystemSetting();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSystemMsgComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showSystemSetting(SystemSetting mSetting) {
        // A null result leaves the rows and the stored beans as they were.
        if (mSetting != null) {
            this.setting = mSetting;
            List<String> list = buildSettingItems(mSetting);
            fillSettingItems(list);
        }
    }

    @Override
    public void showCheckUpdate(CheckUpdate update) {
        String version = g.d(getActivity());
        String sysVersion = update.getData().getSysVersionNum();
        // A non-negative compareVersions result of the g.d string against the server version shows
        // the already-latest message; a negative result opens the update dialog.
        if (DownloadHelper.compareVersions(version, sysVersion) >= 0) {
            com.vondear.rxtool.b.a_2.b("已经是最新版本了！！");
        } else {
            showUpdateDialog(update);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void showUpdateDialog(CheckUpdate update) {
        // Platform 0 labels the first button cancel and lets an outside touch dismiss the dialog;
        // any other value labels it exit and disables outside dismissal. The second button always
        // starts the download.
        new CommonDialog.Builder(this)
                .setTitle(update.getData().getSysVersionText())
                .setSecondButton(getString(R.string.public_download_now), v -> onDownloadClick(update, v))
                .setFirstButton(getString(update.getData().getSysVersionPlatform() == 0 ? R.string.public_cancel : R.string.public_exit), v -> onUpdateConfirm(update, v))
                .setCanceledOnTouchOutside(update.getData().getSysVersionPlatform() == 0)
                .show();
    }

    private void onDownloadClick(CheckUpdate update, View view) {
        // The progress dialog title embeds the server version number before the download from the
        // server URL begins.
        DownloadHelper.toggleProgressDialog(this, "新版本" + update.getData().getSysVersionNum() + "更新", "正在下载...");
        DownloadHelper.startDownload(update.getData().getSysVersionUrl());
    }

    /**
     * Only platform value 1 calls killAll(); for other values this button does nothing further.
     */
    private static void onUpdateConfirm(CheckUpdate update, View view) {
        if (update.getData().getSysVersionPlatform() == 1) {
            AppManager.getAppManager().killAll();
        }
    }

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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result code from the edit screens triggers a
        // reload.
        if (requestCode == RefreshCodes.REQUEST_CODE_SETTING) {
            mPresenter.loadSystemSetting();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the exit button click through the generated SystemSettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void finish() {
        // Every exit path reports RESULT_OK to whichever screen started this one.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startDownloadService in initData.
        DownloadHelper.unbindDownloadService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
