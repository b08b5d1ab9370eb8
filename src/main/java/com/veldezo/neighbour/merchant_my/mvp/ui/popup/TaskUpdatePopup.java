/*
 * Bottom popup that lets a merchant raise either a task's unit price (mode 0) or its quantity (any
 * other mode), shows the resulting cost against the account balance, and hands the entered value
 * to a listener. The constructor stores the task, mode and balance, then initViews wires up the
 * views from the layout that onCreateContentView inflated and attaches a text watcher. The watcher
 * cleans the input as it is typed, recomputes the cost, and stores a Boolean tag on the pay button
 * saying whether the balance falls short. onClick reads that tag to either pass the input on, once
 * the agreement box is checked, or close the popup and open the recharge screen.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;

import java.math.BigDecimal;

import me.jessyan.armscomponent.commonres.utils.WebPageUtils;

import razerdp.basepopup.BasePopupWindow;

public class TaskUpdatePopup extends BasePopupWindow implements View.OnClickListener {


    private TextView titleText;
    private EditText inputEditText;
    ImageView balanceIcon;
    TextView agreementText;
    TextView balanceText;
    private CheckBox agreementCheckBox;
    private TextView priceText;
    private TextView payButton;
    public OnDialogClickListener listener;
    private View contentView;
    /**
     * 0 means the input is a unit price increment; any other value means a quantity increment,
     * which gets no input filtering or integer check.
     */
    int mode;
    /**
     * Set only in mode 0, so it stays false in quantity mode.
     */
    boolean integerOnly;
    double balance;
    private int decimalDigits = 2;//小数的位数
    /**
     * Supplies the classify id that picks the input type and the totals used to compute the cost.
     */
    MyGeneralizeTask.DataBean.CloudTaskDTOSBean task;
    Context context;

    public TaskUpdatePopup(Context context, int mode, MyGeneralizeTask.DataBean.CloudTaskDTOSBean task, double balance) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.task = task;
        this.context = context;
        this.mode = mode;
        this.balance = balance;
        // Runs after the fields are assigned because initViews reads mode, task, balance and
        // context.
        initViews();
    }

    /**
     * Reads contentView, so onCreateContentView must already have inflated the layout.
     */
    private void initViews() {
        titleText = contentView.findViewById(R.id.updateTitle);
        //第一步获取TextView对象
        agreementText = contentView.findViewById(R.id.merchant_tv_agreement);
        //第二步为其设置监听事件
        agreementText.setOnClickListener(this);
        balanceText = contentView.findViewById(R.id.merchant_my_tv_pay_balance);
        inputEditText = contentView.findViewById(R.id.inputNum);
        balanceIcon = contentView.findViewById(R.id.merchant_iv_pay_balance);
        agreementCheckBox = contentView.findViewById(R.id.merchant_cb_agreement);
        priceText = contentView.findViewById(R.id.merchant_tv_price);
        payButton = contentView.findViewById(R.id.merchant_tv_pay_nowBtn);
        payButton.setOnClickListener(this);
        priceText.setText(buildPriceText(0.00));
        balanceText.setText(String.format(context.getString(R.string.public_merchant_pay_balance_money), balance + ""));
        inputEditText.setHint(mode == 0 ? context.getString(R.string.public_merchant_generalize_detail_update_price_hint) : context.getString(R.string.public_merchant_generalize_detail_update_num_hint));
        // Classify ids 1, 2, 3, 4 and 7 accept decimal prices; every other id gets an integer
        // keypad and integerOnly.
        if (mode == 0) {
            //以下任务分类的单价允许输入小数，其余分类只能输入整数
            if (task.getCloudTaskClassifyDO().getTaskClassifyId() == 4 ||
                    task.getCloudTaskClassifyDO().getTaskClassifyId() == 7 ||
                    task.getCloudTaskClassifyDO().getTaskClassifyId() == 2 ||
                    task.getCloudTaskClassifyDO().getTaskClassifyId() == 1 ||
                    task.getCloudTaskClassifyDO().getTaskClassifyId() == 3
            ) {
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                integerOnly = false;
            } else {
                integerOnly = true;
                inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        u.a(inputEditText);
        inputEditText.addTextChangedListener(new TextWatcher() {
            boolean decimalValid;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering applies only to price input; quantity text passes through untouched.
                if (mode == 0) {
                    if (charSequence.toString().contains(".")) {
                        // Counts digits after the dot, e.g. "1.234" has dot index 1, length 5, so
                        // 5-1-1=3 > 2 and is cut to substring(0, 4) = "1.23".
                        if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > decimalDigits) {
                            charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + decimalDigits + 1);
                            // setText re-enters this watcher with the shortened text, which then
                            // passes the check.
                            inputEditText.setText(charSequence);
                            inputEditText.setSelection(charSequence.length());
                            decimalValid = false;
                        } else {
                            decimalValid = true;
                        }
                    }
                    //只有是小数和双精度浮点共用的输入框才给以小数点拦截，否则都为数量不能以小数点开始
                    if (!integerOnly) {
                        //判断数字开头
                        if (charSequence.toString().trim().substring(0).equals(".")) {
                            // A lone "." becomes "0." and the cursor is put after the dot at index
                            // 2.
                            charSequence = "0" + charSequence;
                            inputEditText.setText(charSequence);
                            inputEditText.setSelection(2);
                        }
                    }

                    // Blocks leading zeros such as "05", which is reset to "0", while "0.5" is
                    // kept because its second character is the dot.
                    if (charSequence.toString().startsWith("0")
                            && charSequence.toString().trim().length() > 1) {
                        if (!charSequence.toString().substring(1, 2).equals(".")) {
                            inputEditText.setText(charSequence.subSequence(0, 1));
                            inputEditText.setSelection(1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Larger text while typing, smaller text while the hint shows.
                if (editable.length() > 0) {
                    inputEditText.setTextSize(14);
                } else {
                    inputEditText.setTextSize(12);
                }
                String string = editable.toString();
                // In integer-only price mode a lone "0" is cleared, since a zero increment is not
                // allowed to stay.
                if (integerOnly && editable.length() > 0 && string.startsWith("0") && string.length() == 1) {
                    editable.clear();
                    return;
                }
                double price = 0.00;
                if (mode == 0) {
                    // A trailing dot such as "2." or empty text shows a cost of 0.0 instead of
                    // parsing.
                    if (!string.endsWith(".") && editable.length() > 0) {
                        //价格
                        price = task.getTotal() * Double.parseDouble(string);
                        // Rounds half-up to cents, e.g. total 3 times 0.35 gives
                        // 1.0499999999999998 as a double, shown as 1.05.
                        double roundedPrice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        priceText.setText(buildPriceText(roundedPrice));
                    } else {
                        priceText.setText(buildPriceText(price));
                    }
                } else {
                    if (string.trim().length() > 0) {
                        // Quantity cost is not rounded, e.g. unit 0.5 plus cost 0.1 times 10 gives
                        // 6.0.
                        price = (task.getUnitPrice() + task.getCostPrice()) * Double.parseDouble(string);
                    }
                    priceText.setText(buildPriceText(price));
                }
                // Strictly less: a cost equal to the balance, e.g. 6.0 against 6.0, switches the
                // button to recharge.
                if (price < balance) {
                    balanceIcon.setImageResource(R.drawable.public_ic_red_ok);
                    payButton.setText(context.getString(R.string.public_merchant_pay_now));
                    // The tag records whether pressing pay should go to recharge; onClick casts it
                    // back to Boolean.
                    payButton.setTag(false);
                } else {
                    balanceIcon.setImageResource(R.drawable.public_ic_red_no);
                    payButton.setText(context.getString(R.string.public_merchant_pay_recharge));
                    payButton.setTag(true);
                }

            }
        });
        titleText.setText(mode == 0 ? context.getString(R.string.public_merchant_generalize_task_update_price) : context.getString(R.string.public_merchant_generalize_task_update_num));
    }


    /**
     * Formats the price into the pay template and styles it: the first two characters at 14sp in
     * one colour, characters from index 2 up to the last at 20sp, the last character at 12sp, and
     * everything from index 2 on in a second colour. The template must produce at least three
     * characters for these ranges to be valid.
     */
    public SpannableString buildPriceText(double price) {
        SpannableString spannableString = new SpannableString(String.format(context.getString(R.string.public_merchant_pay_money), price + ""));
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 2, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD692E")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.merchant_my_dialog_bottom);
        return contentView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the popup up from fully offset to its resting place in 300 ms; the dismiss
        // animation below reverses it.
        return getTranslateVerticalAnimation(1.0F, 0.0F, 300);
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0F, 1.0F, 300);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        String inputString = inputEditText.getText().toString();
        // Only the pay button and the agreement text are registered with this listener, so the
        // else branch handles the agreement text.
        if (i == R.id.merchant_tv_pay_nowBtn) {
            // Returns after showing a mode-specific message when this check on the raw input
            // holds.
            if (com.vondear.rxtool.f.a_7(inputString)) {
                com.vondear.rxtool.b.a_2.e(mode == 0 ? "单价增量不允许为空" : "数量增量不允许为空");
                return;
            }
            Object tag = payButton.getTag();
            // Relies on the watcher having set the tag at least once for the current text.
            boolean goesToRecharge = (Boolean) tag;
            if (!goesToRecharge) {
                if (!agreementCheckBox.isChecked()) {
                    com.vondear.rxtool.b.a_2.b("需同意相关协议之后才可以进行下一步操作！");
                    return;
                }
                // The caller must have called setListener first; it receives the pay button id and
                // the raw input text.
                listener.onDialogClick(view.getId(), inputString);
            } else {
                // Closes the popup before opening the recharge screen so it is not left over it.
                dismiss();
                me.jessyan.armscomponent.commonsdk.utils.RouterUtils.navigation(context, "/merchant_my/ShiftMoneyIntoActivity");
            }
        } else {
            //调用封装的openWebPage方法并传入网址和打开后标题
            WebPageUtils.openWebPage(context, "https://merchant.example/userProtocol.html", context.getString(R.string.public_agreement));
        }
    }

    /**
     * Implemented by the screen that shows the popup to submit the price or quantity increment.
     */
    public interface OnDialogClickListener {
        void onDialogClick(int viewId, String input);
    }
}
