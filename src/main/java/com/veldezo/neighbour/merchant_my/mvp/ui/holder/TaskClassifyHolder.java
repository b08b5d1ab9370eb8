/*
 * Binds one task classify entry into a list row: the title text comes from the bean, the radio
 * button's checked state mirrors the bean's isCheckBox flag, and a tap on the title is reported to
 * the holder's mOnViewClickListener with the row position.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.merchant_my.R;

import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class TaskClassifyHolder extends BaseHolder<TaskClassify.DataBean> {

    public TextView titleView;
    public RadioButton radioButton;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public TaskClassifyHolder(View itemView) {
        super(itemView);
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        this.imageLoader = appComponent.imageLoader();
        radioButton = itemView.findViewById(R.id.radioButton);
        titleView = itemView.findViewById(R.id.textView);
    }

    @Override
    protected void onRelease() {

    }

    @Override
    public void setData(TaskClassify.DataBean data, int position) {
        titleView.setText(data.getTitle());
        // The listener is replaced on every bind so the captured position matches the entry now
        // shown in this reused row; the radio button itself gets no listener here.
        titleView.setOnClickListener(v -> {
            mOnViewClickListener.onViewClick(v, position);
        });
        if (data.isCheckBox()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }
}
