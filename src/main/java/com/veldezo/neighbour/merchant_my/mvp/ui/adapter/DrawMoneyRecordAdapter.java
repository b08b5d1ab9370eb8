/*
 * Lists withdrawal records in the same row layout as the balance details. Binding passes through
 * onBindViewHolder(BaseHolder, int) to DefaultAdapter, and the holder's setData receives one
 * CloudWithdrawalDOSBean per row. setData picks a status text and amount colour from the
 * withdrawal status, then fills the date and the amount.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;

import java.text.SimpleDateFormat;
import java.util.List;

public class DrawMoneyRecordAdapter extends DefaultAdapter {

    /**
     * The list is held only by super; this adapter keeps no reference of its own.
     */
    public DrawMoneyRecordAdapter(List list) {
        super(list);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.balance_score_detail_item;
    }

    @Override
    public BaseHolder getHolder(View view, int i) {
        return new DrawMoneyRecordViewHolder(view);
    }

    /**
     * Row content comes from super's binding; the local cast adds nothing to it.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        DrawMoneyRecordViewHolder viewHolder = (DrawMoneyRecordViewHolder)holder;
    }

    /**
     * Routes the RecyclerView bind into the BaseHolder overload above so super's binding runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder( (BaseHolder)viewHolder,i);
    }


    /**
     * Holds one withdrawal record per row, unlike BalanceDetailAdapter's holder, which receives
     * the whole list.
     */
    public class DrawMoneyRecordViewHolder extends BaseHolder<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>{
        TextView reasonView;
        TextView createTimeView;
        TextView numView;
        public DrawMoneyRecordViewHolder(View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.balanceReason);
            createTimeView = itemView.findViewById(R.id.balanceCreateTime);
            numView = itemView.findViewById(R.id.balanceNum);

        }
        @Override
        public void setData(DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean item, int position) {
            // Statuses 0 to 4 each set a label: 0 under review, 1 review passed, 2 withdrawal
            // succeeded, 3 withdrawal failed, 4 review failed. Any other value matches no case, so
            // the label and amount colour keep whatever an earlier bind of this recycled view
            // left.
            switch (item.getNWithdrawalStatus()){
                case 0:
                    // Statuses 0, 1 and 2 share the public_color_FFFD692E colour; 3 and 4 use
                    // public_color_979797.
                    numView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FFFD692E));
                    reasonView.setText("审核中");
                    break;
                case 1:
                    numView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FFFD692E));
                    reasonView.setText("审核通过");
                    break;
                case 2:
                    numView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_FFFD692E));
                    reasonView.setText("提现成功");
                    break;
                case 3:
                    numView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_979797));
                    reasonView.setText("提现失败");
                    break;
                case 4:
                    numView.setTextColor(itemView.getContext().getResources().getColor(R.color.public_color_979797));
                    reasonView.setText("审核失败");
                    break;
            }
            // The date shows to the day, from the record's create time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            createTimeView.setText(t.a(item.getNCreateTime(), simpleDateFormat));
            // The sign is always plus, whatever the status; an apply money of 100 shows "+100"
            // even for a failed withdrawal.
            numView.setText(String.format("+%s", item.getNApplyMoney()));
        }
    }
}
