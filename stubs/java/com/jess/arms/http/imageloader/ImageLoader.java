// Stand-in for MVPArms' ImageLoader: passes image requests to the configured strategy.
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy().loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        strategy().clear(context, config);
    }

    private BaseImageLoaderStrategy strategy() {
        if (mStrategy == null) {
            // MVPArms throws NullPointerException here instead.
            throw new IllegalStateException("No image loader strategy: call "
                    + "GlobalConfigModule.Builder.imageLoaderStrategy(..) in a ConfigModule's applyOptions");
        }
        return mStrategy;
    }
}
