// Stand-in for Matisse's ImageEngine: how a picker draws pictures (an app implements it with its image library).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Only these two loads are declared; the library's interface also has GIF loading methods and
 * supportAnimatedGif.
 */
public interface ImageEngine {

    /** Loads a square thumbnail of uri, size pixels wide, into imageView, showing placeholder meanwhile. */
    void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);

    /** Loads uri into imageView at width x height pixels. */
    void loadImage(Context context, int width, int height, ImageView imageView, Uri uri);
}
