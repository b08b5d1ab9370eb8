/*
 * Horizontal row of small ImageView dots, one per page, with the selected dot in a different
 * drawable. resetDots rebuilds the child views and the imageViews list together. updateSelection
 * only swaps drawables over that list, so it does nothing until resetDots has made dots.
 */
package me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 页码指示
 */

public class IndicatorView extends LinearLayout {
    /**
     * Dots in row order, cleared and refilled with the child views in resetDots.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private final int dotSize;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // This rounded 6dp value is the dot size, the gap after each dot and the left padding, so
        // the row has equal space at both ends.
        dotSize = (int) (0.5 + 6 * dm.density);
        setPadding(dotSize, 0, 0, 0);
    }

    public void updateSelection(int selectIdx, int resNormal, int resSelect) {
        if (imageViews.size() == 0) return;
        // Wraps the index, e.g. 7 with 5 dots selects dot 2; a negative index selects none.
        final int selectPos = selectIdx % imageViews.size();
        for (int i = 0; i < imageViews.size(); i++)
            imageViews.get(i).setImageResource(i == selectPos ? resSelect : resNormal);
    }

    public void resetDots(int count, int selectIdx, int resNormal, int resSelect) {
        if (count < 0) count = 0;
        // Caps selectIdx at count; an index equal to count, or below 0, matches no dot, so every
        // dot shows resNormal.
        if (selectIdx > count) selectIdx = count;
        imageViews.clear();
        removeAllViewsInLayout(); // 立即删除

        // A single item gets no dots, so one page shows no indicator.
        if (count > 1) {
            LayoutParams ivp = new LayoutParams(dotSize, dotSize);
            ivp.setMargins(0, 0, dotSize, 0);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(ivp);
                imageView.setImageResource(i == selectIdx ? resSelect : resNormal);
                imageViews.add(imageView);
                addView(imageView);
            }
        }
    }
}
