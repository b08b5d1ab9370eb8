/*
 * A bottom tab item for a pager tab strip that inflates its own round-style layout of icon, title
 * and message badge, and switches icon and title color by checked state. setChecked applies the
 * selected or default drawable and color and records the state, and the drawable setters store the
 * drawable and refresh the icon only when it matches that state. Title colors are read only when
 * setChecked runs, and badge calls are passed to the message view.
 */
package me.jessyan.armscomponent.commonres.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTabRound extends BaseTabItem {


    private ImageView iconView;
    private final TextView titleView;
    private final RoundMessageView messageView;

    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    /**
     * Both colors start at the same value, so the title looks the same in both states until the
     * setters are used.
     */
    private int textDefaultColor = 0x56000000;
    private int textCheckedColor = 0x56000000;
    /**
     * Last value passed to setChecked, read by the drawable setters.
     */
    private boolean checked;


    /**
     * There is no Context-only constructor, so code creating this view must pass an AttributeSet
     * argument.
     */
    public SpecialTabRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // attachToRoot is true, so the layout's views become children of this tab and findViewById
        // below can reach them.
        LayoutInflater.from(context).inflate(R.layout.merchant_special_tab_round, this, true);

        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.messages);

    }



    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        // If the matching drawable was never set, setImageDrawable receives null and the icon is
        // cleared.
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
            titleView.setTextColor(textCheckedColor);
        } else {
            iconView.setImageDrawable(defaultDrawable);
            titleView.setTextColor(textDefaultColor);
        }
        this.checked = checked;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
        // The icon is refreshed only while unchecked, keeping the shown icon in step with the
        // state.
        if (!this.checked) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置图标（可选状态）
     *
     * @param drawable
     */
    @Override
    public void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
        if (this.checked) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置是否有新信息
     *
     * @param hasMessage 是否有新信息
     */
    @Override
    public void setHasMessage(boolean hasMessage) {
        messageView.setHasMessage(hasMessage);
    }

    /**
     * 设置信息数量
     *
     * @param number 数量
     */
    @Override
    public void setMessageNumber(int number) {
        messageView.setMessageNumber(number);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Applied only at the next setChecked call, not to the current title.
     */
    public void setTextCheckedColor(@ColorInt int textCheckedColor) {
        this.textCheckedColor = textCheckedColor;
    }

    public void setTextDefaultColor(@ColorInt int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
    }
}
