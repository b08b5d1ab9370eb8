/*
 * Holds the options GlideImageLoader reads for one load or clear, adding Glide-specific settings
 * to the base ImageConfig. Values arrive only through Builder: builder() makes an empty Builder,
 * its setters return the Builder for chaining, and build() copies every field once into a new
 * ImageConfig through the private constructor. Fields declared here have getters but no setters,
 * so they keep their built values.
 */
package me.jessyan.armscomponent.commonsdk.imageconfig;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageConfig extends com.jess.arms.http.imageloader.ImageConfig {

    private Drawable placeholder;
    private int errorRes;
    private boolean centerCrop;
    private BitmapTransformation transformation;

    public ImageView[] getTargets() {
        return targets;
    }

    /**
     * Views whose requests clear cancels; separate from the single imageView that a load binds to.
     */
    private ImageView[] targets;

    private boolean clearMemory;
    private boolean clearDiskCache;
    /**
     * GlideImageLoader reads this as 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC, and anything else
     * ALL.
     */
    private int cacheStrategy;
    private int width;
    private int height;
    private boolean circleCrop;
    private DecodeFormat decodeFormat;//设置Bitmap Config 如Bitmap.Config.RGB_565
    private boolean dontAnimate;//不显示动画(直接显示)
    private boolean crossFade;//淡入淡出
    private int radius;
    private int blurRadius;

    /**
     * Copies the builder field by field. placeholderRes goes to the base placeholder and
     * fallbackRes to the base errorPic, while the Drawable placeholder and errorRes stay in this
     * class.
     */
    private ImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.target;
        // super is needed here because this class's own placeholder field, a Drawable, hides the
        // base one.
        super.placeholder = builder.placeholderRes;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.fallbackRes;
        this.errorRes = builder.errorRes;
        this.cacheStrategy = builder.cacheStrategy;
        this.transformation = builder.transformation;
        this.targets = builder.targets;
        this.clearMemory = builder.clearMemory;
        this.clearDiskCache = builder.clearDiskCache;
        this.width = builder.width;
        this.height = builder.height;
        this.circleCrop = builder.circleCrop;
        this.centerCrop = builder.centerCrop;
        this.decodeFormat = builder.decodeFormat;
        this.dontAnimate = builder.dontAnimate;
        this.crossFade = builder.crossFade;
        this.radius = builder.radius;
        this.blurRadius = builder.blurRadius;
    }

    /**
     * Only way to get a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }


    public Drawable getPlaceholder() {
        return placeholder;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }


    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public boolean isClearMemory() {
        return clearMemory;
    }

    public boolean isClearDiskCache() {
        return clearDiskCache;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    /**
     * Blur counts as set only for a radius above 0; 0, the Builder default, means none.
     */
    public boolean hasBlur() {
        return blurRadius > 0;
    }

    public int getRadius() {
        return radius;
    }

    public boolean hasRadius() {
        return radius > 0;
    }

    /**
     * Each build call makes a new ImageConfig from the current fields, so one Builder can be
     * reused. The targets array and the transformation are passed by reference, not copied.
     */
    public static final class Builder {
        private String url;
        private int placeholderRes;
        private Drawable placeholder;
        private int fallbackRes;
        private int errorRes;
        private BitmapTransformation transformation;
        private ImageView target;
        private ImageView[] targets;
        private boolean clearMemory;
        private boolean clearDiskCache;
        private int cacheStrategy;
        private boolean circleCrop;
        private boolean centerCrop;
        private int width;
        private int height;

        /**
         * Public and with no setter, so callers assign decodeFormat and dontAnimate directly
         * before build.
         */
        public DecodeFormat decodeFormat;
        public boolean dontAnimate;
        private boolean crossFade;
        private int radius;
        private int blurRadius;

        private Builder() {
        }


        public Builder setTarget(ImageView target) {
            this.target = target;
            return this;
        }

        public Builder setTransformation(
                BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * Alias of setTransformation; url and imageView below are aliases in the same way.
         */
        public Builder transformation(BitmapTransformation transformation) {
            return setTransformation(transformation);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder imageView(ImageView imageView) {
            return setTarget(imageView);
        }


        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        /**
         * Varargs, so setTargets(a, b) and setTargets(array) both work; the array is kept as
         * given.
         */
        public Builder setTargets(ImageView... targets) {
            this.targets = targets;
            return this;
        }

        public Builder imageViews(ImageView[] imageViews) {
            return setTargets(imageViews);
        }

        /**
         * True crops the image to a circle.
         */
        public Builder isCircle(boolean circle) {
            this.circleCrop = circle;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
