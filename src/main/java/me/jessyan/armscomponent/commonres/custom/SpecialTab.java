/*
 * A bottom tab item for a pager tab strip that inflates its own layout of icon, title and message
 * badge, and swaps the icon and title color by checked state. setChecked applies the selected or
 * default drawable and color and records the state. The drawable setters store the drawable and
 * update the icon only when it matches the current state, so they can be called before or after
 * setChecked. Title colors are read only when setChecked runs, badge calls go to the message view,
 * and click listeners go to the inflated root child.
 */
package me.jessyan.armscomponent.commonres.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;
import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class SpecialTab extends BaseTabItem {


    private ImageView iconView;
    private final TextView titleView;
    private final RoundMessageView messageView;

    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    /**
     * Both colors start at the same value, so checked and unchecked titles look alike until the
     * color setters are called.
     */
    private int textDefaultColor = 0x56000000;
    private int textCheckedColor = 0x56000000;
    /**
     * Last value passed to setChecked; the drawable setters read it to decide whether the icon
     * must be refreshed.
     */
    private boolean checked;


    public SpecialTab(Context context) {
        this(context, null);
    }

    public SpecialTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // attachToRoot is true, so the inflated layout becomes child 0 of this view, which
        // setOnClickListener relies on.
        LayoutInflater.from(context).inflate(R.layout.merchant_special_tab, this, true);

        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.messages);

    }


    /**
     * 设置图标（可选状态）
     */
    public void setDrawables(@DrawableRes int normalResId, @DrawableRes int checkedResId, String title) {
        // Stores both drawables and sets the title but leaves the icon alone; the icon appears at
        // the next setChecked call.
        defaultDrawable = ContextCompat.getDrawable(getContext(), normalResId);
        selectedDrawable = ContextCompat.getDrawable(getContext(), checkedResId);
        titleView.setText(title);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }



    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectedDrawable);
            titleView.setTextColor(textCheckedColor);
        } else {
            iconView.setImageDrawable(defaultDrawable);
            titleView.setTextColor(textDefaultColor);
        }
        // Recorded after the views change so the drawable setters can see which drawable is on
        // screen.
        this.checked = checked;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
        // Refreshes the icon only when unchecked, so the icon on screen keeps matching the checked
        // state.
        if (!this.checked) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置图标（可选状态）
     *
     * @param selectedDrawable
     */
    @Override
    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
        if (this.checked) {
            this.iconView.setImageDrawable(selectedDrawable);
        }
    }

    /**
     * 设置是否有新信息
     *
     * @param hasMessage 是否有新信息
     */
    @SuppressWarnings("UnusedParameters")
    @Override
    public void setHasMessage(boolean hasMessage) {
        messageView.setHasMessage(hasMessage);
    }

    /**
     * 设置信息数量
     *
     * @param number 数量
     */
    @SuppressWarnings("UnusedParameters")
    @Override
    public void setMessageNumber(int number) {
        messageView.setMessageNumber(number);
    }

    /**
     * 添加点击监听
     *
     * @param l 监听回调
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is set on the inflated child instead of on this view; if there is no child
        // the call does nothing.
        View view = getChildAt(0);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Takes effect at the next setChecked call; the title's current color is not changed here.
     */
    public void setTextCheckedColor(@ColorInt int textCheckedColor) {
        this.textCheckedColor = textCheckedColor;
    }

    public void setTextDefaultColor(@ColorInt int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
    }
}
