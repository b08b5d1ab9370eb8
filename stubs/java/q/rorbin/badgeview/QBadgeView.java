// Stand-in for BadgeView's QBadgeView: a red count bubble put over the top-right corner of a target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    private View target;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** Binds the badge to target: target (keeping its id) and badge share a new frame in target's place. */
    public QBadgeView a_8(View target) {
        if (this.target == target) {
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        parent.addView(frame, index, params);
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** Moves the bubble by (x, y) dp from the corner; dp false means pixels. */
    public QBadgeView a(float x, float y, boolean dp) {
        float scale = dp ? getResources().getDisplayMetrics().density : 1;
        setTranslationX(-x * scale);
        setTranslationY(y * scale);
        return this;
    }

    /** Whether the bubble casts a shadow. */
    public QBadgeView a(boolean shadow) {
        setElevation(shadow ? 2 * getResources().getDisplayMetrics().density : 0);
        return this;
    }

    /** Shows number in the bubble (0 hides it). */
    public QBadgeView a(int number) {
        badgeNumber = number;
        // Any number is shown as its plain digits here, so a negative one shows a minus sign and
        // counts above 99 are not shortened, unlike the library's QBadgeView, which shows a dot
        // for a negative count and "99+" above 99 unless exact mode is on.
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    /** Hides the bubble (animate is ignored). */
    public void a_6(boolean animate) {
        badgeNumber = 0;
        setVisibility(GONE);
    }
}
