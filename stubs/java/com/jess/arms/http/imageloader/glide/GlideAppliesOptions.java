// Stand-in for MVPArms' GlideAppliesOptions: lets a Glide-based strategy adjust the GlideBuilder.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public interface GlideAppliesOptions {
    void applyGlideOptions(Context context, GlideBuilder builder);
}
