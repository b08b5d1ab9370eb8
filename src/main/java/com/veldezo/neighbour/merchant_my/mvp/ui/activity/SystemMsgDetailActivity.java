/*
 * Shows one system message that arrives in the launching intent under "SYSTEM_MSG_OBJ". If its
 * status equals the unread code, it first asks the presenter to mark the message read. It then
 * fills the title, the body with a hidden two-character indent, and the formatted creation time.
 * The settings, update, refresh and paging callbacks of the view contract have empty bodies, so
 * this screen reacts to none of them.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerSystemMsgComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.presenter.SystemSettingPresenter;

import java.text.SimpleDateFormat;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;

@Route(path = "/merchant_my/SystemMsgDetailActivity")
public class SystemMsgDetailActivity extends MyBaseActivity<SystemSettingPresenter> implements SystemSettingContract.View2 {
    TextView titleView;

    /**
     * Deserialized from the intent in initData and dereferenced with no null check, so the
     * launching intent must carry this extra.
     */
    SystemMsg.DataBean.SysMesDtosBean sysMsg;

    TextView contentView;
    TextView dateView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        sysMsg = (SystemMsg.DataBean.SysMesDtosBean) getIntent().getSerializableExtra("SYSTEM_MSG_OBJ");
        // Only an unread status sends a mark-read request, so reopening a message that is already
        // read sends nothing.
        if (sysMsg.getStatus() == RefreshCodes.MSG_STATUS_UNREAD){
            mPresenter.markMessageRead(sysMsg.getTaskMessageId());
        }
        setTitle("消息详情");
        titleView = findViewById(R.id.msgDetailTitle);
        contentView = findViewById(R.id.msgDetailContent);
        dateView = findViewById(R.id.msgDetailDate);
        titleView.setText(sysMsg.getCloudSysMessageDO().getTitle());

        // The two-character prefix exists only to be covered by the span below; the span's 0..2
        // range must match the prefix length, or visible body text would be hidden or prefix text
        // shown.
        String msg = "缩进"+sysMsg.getCloudSysMessageDO().getDetail();

        //创建一个 SpannableStringBuilder对象
        SpannableStringBuilder sb = new SpannableStringBuilder(msg);
        //前两个字透明，作为首行缩进
        sb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentView.setText(sb);
        // HH is the 24-hour clock, and the formatter uses the default locale; t.a receives the
        // create time and this formatter, and its result becomes the date text.
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        dateView.setText(t.a(sysMsg.getCloudSysMessageDO().getCreateTime(), sdf));
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger graph from the app-wide component with this activity as the view, then
        // injects this activity's fields, including mPresenter.
        DaggerSystemMsgComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showSystemSetting(SystemSetting setting) {

    }

    @Override
    public void showCheckUpdate(CheckUpdate updateinfo) {

    }

    @Override
    public Activity getActivity() {
        return null;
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
}
