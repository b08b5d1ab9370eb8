/*
 * Binds one reject reason row: the reason text goes into a text view and the item's selected flag
 * goes into a checkbox. The constructor looks up both views once, and setData overwrites both on
 * every bind. The checkbox is public so outside code can read or change the selection.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.veldezo.neighbour.merchant_home.R;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;

public class RejectReasonHolder extends BaseHolder<CloudSysCauseBean.DataBean> {
    public CheckBox checkBox;
    TextView bodyText;

    public RejectReasonHolder(View itemView) {
        super(itemView);
        bodyText = itemView.findViewById(R.id.merchant_tv_body_reject);
        checkBox = itemView.findViewById(R.id.merchant_cb_reject);



    }
    private void setBodyText(String name) throws Exception {
        bodyText.setText(name);
    }

    @Override
    public void setData(CloudSysCauseBean.DataBean item, int position) {
            // This runs synchronously; a null reason is passed as empty text because RxJava 2 rejects null.
            Observable.just(item.getContext() == null ? "" : item.getContext()).subscribe(this::setBodyText);
            // Both branches set the box, so a recycled holder never keeps the previous reason's
            // tick.
            if (item.isCheckBox()){
                checkBox.setChecked(true);

            }else {
                checkBox.setChecked(false);}



        }

}
