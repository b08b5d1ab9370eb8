// Stand-in for ImageWatcher's helper (a_2): puts an ImageWatcher over an activity's content to show a clicked picture.
package com.github.ielse.imagewatcher;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public final class a_2 {

    private final FragmentActivity activity;
    private final ImageWatcher.f loader;
    private ImageWatcher.d indexProvider;
    private ImageWatcher.g loadingProvider;
    private ImageWatcher watcher;

    private a_2(FragmentActivity activity, ImageWatcher.f loader) {
        this.activity = activity;
        this.loader = loader;
    }

    /** A helper for activity that loads pictures with loader. */
    public static a_2 a(FragmentActivity activity, ImageWatcher.f loader) {
        return new a_2(activity, loader);
    }

    /** Sets the page indicator. */
    public a_2 a(ImageWatcher.d indexProvider) {
        this.indexProvider = indexProvider;
        return this;
    }

    /** Sets the loading indicator. */
    public a_2 a(ImageWatcher.g loadingProvider) {
        this.loadingProvider = loadingProvider;
        return this;
    }

    /**
     * Shows urls full-screen over the activity's content, starting at the clicked picture: its index is the key of
     * clicked in imageGroup (0 when absent). A tap closes the watcher.
     */
    public void a(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int position = 0;
        if (imageGroup != null) {
            int at = imageGroup.indexOfValue(clicked);
            if (at >= 0) {
                position = Math.min(imageGroup.keyAt(at), urls.size() - 1);
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
        }
        watcher.setProviders(loader, indexProvider, loadingProvider);
        if (watcher.getParent() != content) {
            if (watcher.getParent() != null) {
                ((ViewGroup) watcher.getParent()).removeView(watcher);
            }
            content.addView(watcher, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        watcher.show(urls, position);
    }
}
