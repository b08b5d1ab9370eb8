// Stand-in for PagerBottomTabStrip's RoundMessageView: a red badge showing an unread count or a dot.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This badge is one TextView that paints the red oval as its own background, unlike the library's
 * RoundMessageView, which is a FrameLayout holding a separate dot view and a count text.
 */
public class RoundMessageView extends TextView {

    private static final int MAX_SHOWN = 99;

    private boolean hasMessage;
    private int number;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.RED);
        setBackground(badge);
        refresh();
    }

    /** Shows a dot when there is a message and no count to show. */
    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        refresh();
    }

    /** Shows the count; zero or less hides it. */
    public void setMessageNumber(int number) {
        this.number = number;
        refresh();
    }

    private void refresh() {
        if (number > 0) {
            setText(number > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(number));
            setVisibility(VISIBLE);
        } else if (hasMessage) {
            setText("");
            setVisibility(VISIBLE);
        } else {
            setText("");
            setVisibility(INVISIBLE);
        }
    }
}
