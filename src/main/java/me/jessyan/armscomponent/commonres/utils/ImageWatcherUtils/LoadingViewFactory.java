/*
 * Supplies a centred loading image and shows it only after a 500 ms delay, so quick loads never
 * flash it. a(View) schedules the show on a Handler. b(View) cancels any pending show and hides
 * the view. showRunnable holds the one pending task that both methods share.
 */
package me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.ielse.imagewatcher.ImageWatcher;

import me.jessyan.armscomponent.commonres.R;

/**
 * loading页
 */

public class LoadingViewFactory implements ImageWatcher.g {

    private final FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Bound to the Looper of the thread that creates this factory; the delayed show runs on that
     * thread.
     */
    private final Handler handler = new Handler();
    private Runnable showRunnable;
    @Override
    public View a(Context context) {
        ImageView loadingView = new ImageView(context);
        loadingParams.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(loadingParams);

        loadingView.setImageResource(R.drawable.loading);
        return loadingView;
    }

    @Override
    public void a(final View loading) {
        // Cancels an earlier pending show, so repeated calls restart the 500 ms wait instead of
        // stacking tasks.
        if (showRunnable != null) handler.removeCallbacks(showRunnable);
        handler.postDelayed(showRunnable = new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void b(View loading) {
        if (showRunnable != null) handler.removeCallbacks(showRunnable);
        showRunnable = null;
        loading.setVisibility(View.GONE);
    }
}
