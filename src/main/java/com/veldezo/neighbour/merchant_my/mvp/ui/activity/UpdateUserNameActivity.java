/*
 * Lets the user change their display name. initData fills the edit field from the launching
 * intent's "name" extra. Tapping save checks the new text, hands a parameter map to the injected
 * presenter's updateUserInfo and marks the result OK. A text watcher swaps the save button's
 * background depending on whether the field is empty. The View2 callbacks for user and task data
 * do nothing here, and killMyself just finishes the activity.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerUpdateComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UpdatePresenter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;

@Route(path = "/merchant_my/UpdateUserNameActivity")
public class UpdateUserNameActivity extends MyBaseActivity<UpdatePresenter> implements MerchantMyContract.View2 {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.saveUserNameButton)
    Button saveUserNameButton;
    /**
     * Name supplied by the caller; it is null when the extra is absent, and the save check then
     * treats any text as a change.
     */
    String originalName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update_user_name;
    }


    @Override
    public Activity getActivity2() {
        return this;
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injection fills mPresenter, which the save branch uses.
        DaggerUpdateComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getString(R.string.public_merchant_my_edit_information_title_name));

        originalName = getIntent().getStringExtra("name");
        userNameEdit.setText(originalName);
    }


    @OnClick({R2.id.userNameEdit, R2.id.saveUserNameButton})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.userNameEdit) {
            // clicks on the edit field need no action
        } else if (id == R.id.saveUserNameButton) {
            String newName = userNameEdit.getText().toString();

            // When f.a_7 accepts newName, the message that a new nickname may not be empty is
            // shown and no request is sent.
            if (com.vondear.rxtool.f.a_7(newName)) {
                com.vondear.rxtool.b.a_2.e("新的昵称不允许为空！");
            } else if (originalName == null || !originalName.equals(newName)) {

                // Capacity 3 matches the three keys. nId comes from the cached user, and type is
                // always sent as the string "2".
                HashMap<String, String> params = new HashMap<>(3);
                params.put("nId", String.valueOf(App.getCachedUser().getNId()));
                params.put("nName", newName);
                params.put("type", String.valueOf(2));

                mPresenter.updateUserInfo(params);

                // The OK result is set right after the presenter call returns, not in a success
                // callback.
                setResult(Activity.RESULT_OK);
            } else {
                com.vondear.rxtool.b.a_2.e("昵称没有改变，不能修改！");
            }
        }
    }


    @Override
    public void showUser(User user) {

    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showTaskNumInfo(UserTaskNumInfo user) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text gets the first drawable; deleting the last character switches
                // back to the second.
                if(s.length() > 0) {
                    saveUserNameButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else {
                    saveUserNameButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                }
            }
        });
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
