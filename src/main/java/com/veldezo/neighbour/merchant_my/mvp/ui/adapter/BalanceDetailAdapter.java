/*
 * Shows balance records as rows with a reason, a date and a signed, coloured amount. The
 * constructor hands the same list to DefaultAdapter and keeps its own reference. onBindViewHolder
 * passes that whole list plus the position to the holder, which picks its item. The adapter's
 * context supplies the amount colours.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;

import java.text.SimpleDateFormat;
import java.util.List;

public class BalanceDetailAdapter extends DefaultAdapter {
    /**
     * Same list reference given to super, so the holder reads exactly the records the adapter was
     * built with.
     */
    private List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> data;
    /**
     * Used only by the holder to resolve the amount text colours.
     */
    private Context context;
    public BalanceDetailAdapter(Context context, List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> data){
        super(data);
        this.data = data;
        this.context = context;
    }

    @Override
    public int getLayoutId(int i) {
        // Every row uses one layout, the same one DrawMoneyRecordAdapter uses, whatever the view
        // type.
        return R.layout.balance_score_detail_item;
    }

    @Override
    public BaseHolder getHolder(View view, int i) {
        return new BalanceDetailViewHolder(view);
    }


    @Override
    public void setOnItemClickListener(DefaultAdapter.OnRecyclerViewItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * Passes the whole list plus the position, and the holder picks the item. The cast holds
     * because getHolder only ever creates BalanceDetailViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ( (BalanceDetailViewHolder) viewHolder).setData(data,i);
    }


    /**
     * Typed over the whole record list rather than one record, which is why setData takes the list
     * and indexes it itself.
     */
    public class BalanceDetailViewHolder extends BaseHolder<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>>{
        TextView reasonView;
        TextView createTimeView;
        TextView numView;
        public BalanceDetailViewHolder(View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.balanceReason);
            createTimeView = itemView.findViewById(R.id.balanceCreateTime);
            numView = itemView.findViewById(R.id.balanceNum);
        }
        @Override
        public void setData(List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> data, int position) {
            // position must lie within data; List.get throws for an index outside it.
            BalanceDetail.DataBean.CloudInvestRecodeDOSBean item = data.get(position);
            reasonView.setText(item.getDetail());
            // Dates show to the day in yyyy-MM-dd form; the formatter is passed along with the
            // record's create time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            createTimeView.setText(t.a(item.getCreateTime(),simpleDateFormat));
            // Status 1 gets a plus sign and the public_color_FFFD692E colour. Any other status,
            // including 0 or 2, gets a minus sign and black_deep. For money 50, status 1 shows
            // "+50" and status 2 shows "-50".
            if (item.getStatus() == 1){
                numView.setTextColor(BalanceDetailAdapter.this.context.getResources().getColor(R.color.public_color_FFFD692E));
                numView.setText(String.format("+%s", item.getMoney()));
            }else{
                numView.setTextColor(BalanceDetailAdapter.this.context.getResources().getColor(R.color.black_deep));
                numView.setText(String.format("-%s", item.getMoney()));
            }
        }
    }
}
