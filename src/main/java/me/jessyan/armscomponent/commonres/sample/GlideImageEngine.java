/*
 * Matisse's image engine backed by Glide: thumbnails are square, cropped and shown with a
 * placeholder, while full images are only resized.
 */
package me.jessyan.armscomponent.commonres.sample;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Draws the picker's pictures with Glide.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        // Resizes to a size by size square, center-crops it, and shows the placeholder until the
        // image arrives.
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // Resizes to exactly width by height, with no crop and no placeholder.
        Glide.with(context).load(uri).apply(new RequestOptions().override(width, height)).into(imageView);
    }
}
