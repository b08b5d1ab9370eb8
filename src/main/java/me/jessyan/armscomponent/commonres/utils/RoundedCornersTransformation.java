/*
 * A Glide transformation that rounds bitmap corners by a radius converted once from dp to pixels.
 * equals, hashCode and the disk-cache key all use that pixel radius, so Glide caches each radius
 * separately.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the picture's corners by radius dp.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final byte[] ID = RoundedCornersTransformation.class.getName().getBytes(Charset.forName("UTF-8"));
    private final int radius;

    public RoundedCornersTransformation(Context context, int radius) {
        // The radius is rounded to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which
        // is 5 px.
        this.radius = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundedCornersTransformation.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is added after the class name so that two radii never share a cached result.
        messageDigest.update(String.valueOf(radius).getBytes(Charset.forName("UTF-8")));
    }
}
