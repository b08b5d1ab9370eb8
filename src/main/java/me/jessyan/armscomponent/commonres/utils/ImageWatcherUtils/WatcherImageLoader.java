/*
 * Loads the image at a Uri with Glide into a SimpleTarget, with no view bound. Each of Glide's
 * three stages goes to a different method of the passed callback: onLoadStarted to b, onLoadFailed
 * to c and onResourceReady to a. The Drawable reaches the screen only through that callback.
 */
package me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * 图片加载Loader
 */

public class WatcherImageLoader implements ImageWatcher.f {
    @Override
    public void a(Context context, Uri uri, final ImageWatcher.e callback) {
        Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // This request sets no error drawable, so errorDrawable is whatever Glide passes
                // for none.
                callback.c(errorDrawable);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
                callback.b(placeholderDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.a(resource);
            }
        });
    }

}
