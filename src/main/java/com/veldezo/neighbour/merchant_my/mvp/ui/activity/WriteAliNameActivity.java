/*
 * Edits the Taobao member name. The starting value comes from the "SYSTEM_SETTING_OBJ" extra when
 * present, or else from the cached user. Saving is refused when the trimmed name is empty or
 * unchanged; otherwise the user id, the name and type "2" go to the presenter's updateUserInfo.
 * When the presenter returns a non-null user through showUser, the screen closes with RESULT_OK.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerUpdateComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UpdatePresenter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;

/**
 * Screen for entering the user's Taobao member name, which applying for tasks needs. Opened from
 * the settings (with the settings under "SYSTEM_SETTING_OBJ") or when applying without one.
 */
@Route(path = "/merchant_my/WriteAliNameActivity")
public class WriteAliNameActivity extends MyBaseActivity<UpdatePresenter> implements MerchantMyContract.View2 {

    EditText nameEdit;
    /**
     * Holds the name the screen opened with; save compares against it so that an unchanged name is
     * not sent.
     */
    String originalName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_write_ali_name;
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUpdateComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_merchant_my_write_ali_name_title));
        SystemSetting setting = (SystemSetting) getIntent().getSerializableExtra("SYSTEM_SETTING_OBJ");
        // Without the extra, the cached user supplies the name, so App.getCachedUser must return a
        // user here.
        originalName = setting != null ? setting.getData().getTaobaoMemberName() : App.getCachedUser().getTaobaoMemberName();
        nameEdit = findViewById(R.id.userNameEdit);
        nameEdit.setText(originalName);
        findViewById(R.id.saveUserNameButton).setOnClickListener(v -> save());
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        // The text is trimmed first, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            com.vondear.rxtool.b.a_2.e("淘宝会员名不允许为空！");
        } else if (name.equals(originalName)) {
            com.vondear.rxtool.b.a_2.e("淘宝会员名没有改变，不能修改！");
        } else {
            // Only these three entries are sent; nId comes from the cached user whichever way the
            // screen was opened.
            HashMap<String, String> params = new HashMap<>(3);
            params.put("nId", String.valueOf(App.getCachedUser().getNId()));
            params.put("taobaoMemberName", name);
            params.put("type", String.valueOf(2));
            mPresenter.updateUserInfo(params);
        }
    }

    /**
     * The reloaded user carries the new name: the screen closes with RESULT_OK.
     */
    @Override
    public void showUser(User user) {
        // A null user leaves the screen open, so the user can try saving again.
        if (user != null) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The task counts are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showTaskNumInfo(UserTaskNumInfo info) {
    }
}
