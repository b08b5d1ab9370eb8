// Stand-in for MVPArms' GlobalConfigModule: the options the ConfigModules set in applyOptions.
package com.jess.arms.di.module;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final BaseImageLoaderStrategy mLoaderStrategy;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The backend address, e.g. "http://127.0.0.1:8080/"; null when no module set it. */
    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** The image loading strategy; null when no module set it. */
    public BaseImageLoaderStrategy getImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy loaderStrategy;

        public Builder baseurl(String baseUrl) {
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
