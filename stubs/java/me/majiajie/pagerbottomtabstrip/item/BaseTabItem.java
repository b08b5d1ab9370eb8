// Stand-in for PagerBottomTabStrip's BaseTabItem: the FrameLayout base of a bottom-bar tab, whose state the subclass shows.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);

    /** Shows a count of unread messages. */
    public abstract void setMessageNumber(int number);

    /** Shows or hides the unread-message dot. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract String getTitle();

    /** Icon for the unselected state. */
    public abstract void setDefaultDrawable(Drawable drawable);

    /** Icon for the selected state. */
    public abstract void setSelectedDrawable(Drawable drawable);
}
