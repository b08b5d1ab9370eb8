// Stand-in for ImageWatcher's ImageWatcher: the full-screen picture viewer and the plug-in interfaces it calls.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    public ImageWatcher(Context context) {
        super(context);
    }

    /** Page indicator. */
    public interface d {

        /** Creates the indicator view. */
        View a(Context context);

        /** The shown page changed to pos among the pictures. */
        void a(ImageWatcher watcher, int pos, List<Uri> pictures);
    }

    /** Answer of a loader. */
    public interface e {

        /** The picture is ready. */
        void a(Drawable drawable);

        /** Loading started (placeholder, may be null). */
        void b(Drawable placeholder);

        /** Loading failed (error picture, may be null). */
        void c(Drawable error);
    }

    /** Picture loader. */
    public interface f {

        /** Loads uri and answers through callback. */
        void a(Context context, Uri uri, e callback);
    }

    /** Loading indicator. */
    public interface g {

        /** Creates the loading view. */
        View a(Context context);

        /** Loading started. */
        void a(View loading);

        /** Loading ended. */
        void b(View loading);
    }
}
