/*
 * Declares calls that return a Point for a context and URI, a Bitmap for a rectangle and sample
 * size, a boolean, and nothing.
 */
package com.vondear.rxui.view.scaleimage.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface d {
    Point a(Context context, Uri uri) throws Exception;

    Bitmap a(Rect rect, int sampleSize);

    boolean a_6();

    void a();
}
