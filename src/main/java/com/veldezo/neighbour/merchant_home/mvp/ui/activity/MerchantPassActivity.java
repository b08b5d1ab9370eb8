/*
 * Shows a hint built from the task_number extra and closes when the continue view is tapped. It is
 * reached through the router path /merchant_home/PassActivity, which
 * MerchantRejectActivity.startPassActivity opens with its rejectCount.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veldezo.neighbour.merchant_home.R;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

@Route(path = "/merchant_home/PassActivity")
public class MerchantPassActivity extends MyBaseActivity implements View.OnClickListener {
    TextView hintTv;
    TextView continueTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_pass;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent. MerchantRejectActivity sends its rejectCount
        // under this key.
        int taskNumber = this.getIntent().getIntExtra("task_number", 0);
        hintTv = findViewById(R.id.merchant_tv_hint);

        // The number is passed as text, so it fills a string placeholder in the resource; for
        // example, 3 becomes "3".
        String format2 = String.format(this.getString(R.string.public_merchant_check_hint_5), taskNumber + "");
        hintTv.setText(format2);

        continueTv = findViewById(R.id.merchant_tv_continue);
        // Uses this activity's onClick, which finishes the screen without setting any result.
        continueTv.setOnClickListener(this::onClick);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        this.finish();
    }

}
