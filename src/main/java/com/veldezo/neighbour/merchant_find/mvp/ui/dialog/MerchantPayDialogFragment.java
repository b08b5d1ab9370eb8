/*
 * Shows a bottom-sheet payment dialog: the price and balance come from the fragment arguments, the
 * amount is rendered with mixed text sizes and colours, and the pay button switches between paying
 * and recharging depending on whether the balance covers the price. Clicks on the agreement text
 * and the pay button are not handled here but forwarded by view id to an OnDialogClickListener,
 * which the host must set before the dialog is clicked. onStart then restyles the dialog window to
 * sit at the bottom at full screen width.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vondear.rxtool.f;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_find.R;

import me.jessyan.armscomponent.commonres.app.App;

public class MerchantPayDialogFragment extends DialogFragment implements View.OnClickListener{

    WindowManager.LayoutParams layoutParams;
    private Window window;
    /**
     * Public and used unchecked in onClick, so a click before setListener throws
     * NullPointerException.
     */
    public OnDialogClickListener listener;
    TextView agreementText;
    TextView payNowText;
    TextView moneyText;
    TextView balanceText;
    ImageView balanceIcon;
    CheckBox agreementCheckBox;
    double price;
    double balance;
    @Override
    public void onClick(View v) {
        // Only these two ids are forwarded; a click on any other view is ignored.
        if(v.getId()==R.id.merchant_tv_agreement){
            listener.onDialogClick(R.id.merchant_tv_agreement);
        }else if(v.getId()==R.id.merchant_tv_pay_now){
            listener.onDialogClick(R.id.merchant_tv_pay_now);
        }
    }

    public interface OnDialogClickListener{
        void onDialogClick(int viewId);
    }

    public void setListener(OnDialogClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.merchant_dialog_bottom, container, false);
        agreementText = root.findViewById(R.id.merchant_tv_agreement);
        payNowText = root.findViewById(R.id.merchant_tv_pay_now);
        moneyText = root.findViewById(R.id.merchant_tv_money);
        agreementText.setOnClickListener(this);
        payNowText.setOnClickListener(this);
        balanceIcon = root.findViewById(R.id.merchant_iv_pay_balance);
        balanceText = root.findViewById(R.id.merchant_tv_pay_balance);
        agreementCheckBox = root.findViewById(R.id.merchant_cb_agreement);

        // getArguments must be non-null; a missing key reads as 0.0, so with neither key set price
        // equals balance and the pay branch below is chosen.
        price = getArguments().getDouble("investMoney");
        balance = getArguments().getDouble("totalMoney");
        n.b("传递的参数: 总价 "+price);
        n.b("传递的参数: 余额 "+balance);

        // The shown balance comes from the cached user's invest money, not from the totalMoney
        // argument used in the comparison below.
        balanceText.setText(String.format(getString(R.string.public_merchant_pay_balance_money), ""+ App.getCachedUser().getInvestMoney() ));

        SpannableString spanStr = new SpannableString(String.format(getString(R.string.public_merchant_pay_money), ""+f.a(price, 2)));
        // The spans assume the formatted text has at least three characters; for a seven-character
        // string, characters 0-1 get 14dp dark grey, 2-5 get 20dp, 6 gets 12dp, and 2-6 are
        // orange. A shorter string makes setSpan throw.
        spanStr.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(20, true), 2, spanStr.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(12, true), spanStr.length()-1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD692E")), 2, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyText.setText(spanStr);

        // The tag records whether the balance covers the price
        if(balance >= price){
            // Equality counts as covered: price 50.0 with balance 50.0 shows the pay-now text with
            // the ok icon and tags the button true.
            balanceIcon.setImageResource(R.drawable.public_ic_red_ok);
            payNowText.setText(getString(R.string.public_merchant_pay_now));
            payNowText.setTag(true);
        }else {
            balanceIcon.setImageResource(R.drawable.public_ic_red_no);
            payNowText.setText(getString(R.string.public_merchant_pay_recharge));
            payNowText.setTag(false);
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts, so the transparent background, animation and bottom,
        // full-width placement are reapplied after every restart.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.public_dialog_inout_anim);
        layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
    }

}
