/*
 * Builds a dot page indicator pinned bottom-centre and keeps it in step with the shown position.
 * The view-making a(Context) stores a new IndicatorView and clears initialized. The next
 * a(ImageWatcher, pos, dataList) call then lays out one dot per item, and later calls only move
 * the highlight. The view-making call has to come first, because the update works on the stored
 * indicator.
 */
package me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.ielse.imagewatcher.ImageWatcher;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/**
 * 页码指示器
 */

public class IndicatorFactory implements ImageWatcher.d {

    /**
     * True once dots exist for the current indicator view.
     */
    private boolean initialized;
    private IndicatorView indicator;

    @Override
    public View a(Context context) {
        FrameLayout.LayoutParams ip = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ip.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicator = new IndicatorView(context);
        indicator.setLayoutParams(ip);

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Adds 0.5 before truncating to round 20dp to pixels, e.g. density 1.5 gives (int)(0.5 +
        // 30) = 30.
        ip.setMargins(0, 0, 0, (int) (0.5 + 20 * dm.density)); // 距离底部20dp位置

        initialized = false; // 重置页码
        return indicator;
    }

    @Override
    public void a(ImageWatcher imageWatcher, int pos, List<Uri> dataList) {
        if (!initialized) {
            initialized = true;
            indicator.resetDots(dataList.size(), pos, R.drawable.b_gray_dcdcdc_oval, R.drawable.b_yellow_ffb100_oval);
        } else indicator.updateSelection(pos, R.drawable.b_gray_dcdcdc_oval, R.drawable.b_yellow_ffb100_oval);
    }

}
