/*
 * Turns an ImageConfig into one Glide request, and clears requests and caches on demand. loadImage
 * checks the required inputs and maps the integer cache strategy to a DiskCacheStrategy. It then
 * applies each optional setting only when the config gives a non-zero, non-null or true value, and
 * finally binds the request to the config's ImageView. clear cancels requests on the config's
 * target views. If asked, it also empties the disk cache on an io thread and the memory cache on
 * the main thread.
 */
package me.jessyan.armscomponent.commonsdk.glideloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;
import timber.log.Timber;

public class GlideImageLoader implements BaseImageLoaderStrategy<ImageConfig>, GlideAppliesOptions {

    @Override
    public void applyGlideOptions(Context context, GlideBuilder glideBuilder) {
        // No Glide options are changed here; the call is only logged.
        Timber.w("applyGlideOptions");
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, ImageConfig config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // A null or empty url is rejected with NullPointerException before any request is built.
        if (TextUtils.isEmpty(config.getUrl())) throw new NullPointerException("Url is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        RequestBuilder<Drawable> glideRequest = Glide.with(context)
                .load(config.getUrl());

        final DiskCacheStrategy strategy;
        // 0, which an unset builder field holds, and any value outside 1 to 4 fall back to ALL.
        switch (config.getCacheStrategy()) {
            case 1:
                strategy = DiskCacheStrategy.NONE;
                break;
            case 2:
                strategy = DiskCacheStrategy.RESOURCE;
                break;
            case 3:
                strategy = DiskCacheStrategy.DATA;
                break;
            case 4:
                strategy = DiskCacheStrategy.AUTOMATIC;
                break;
            default:
                strategy = DiskCacheStrategy.ALL;
        }
        glideRequest.diskCacheStrategy(strategy);

        //淡入淡出
        if (config.isCrossFade()) {
            glideRequest.transition(DrawableTransitionOptions.withCrossFade());
        }

        //图片圆角
        if (config.hasRadius()) {
            // hasRadius and hasBlur hold only for values above 0, so 0 adds no rounding or blur.
            glideRequest.transform(new RoundedCorners(config.getRadius()));
        }

        //模糊
        if (config.hasBlur()) {
            glideRequest.transform(new BlurTransformation(config.getBlurRadius()));
        }

        if (config.getTransformation() != null)
            glideRequest.transform(config.getTransformation());

        if (config.getPlaceholder() != null)
            glideRequest.placeholder(config.getPlaceholder());
        // Both placeholder forms may be set; the resource one is applied second.
        if (config.getPlaceholderRes() != 0)
            glideRequest.placeholder(config.getPlaceholderRes());

        // getErrorPic sets Glide's fallback image and getErrorRes below sets the error image;
        // these are two separate settings.
        if (config.getErrorPic() != 0)
            glideRequest.fallback(config.getErrorPic());

        if (config.getErrorRes() != 0)
            glideRequest.error(config.getErrorRes());

        // Size is forced only when both width and height are non-zero; one alone is ignored.
        if (config.getWidth() != 0 && config.getHeight() != 0)
            glideRequest.override(config.getWidth(), config.getHeight());

        if (config.isCircleCrop())
            glideRequest.circleCrop();

        if (config.isCenterCrop())
            glideRequest.centerCrop();

        if (config.getDecodeFormat() != null)
            glideRequest.format(config.getDecodeFormat());

        if (config.isDontAnimate()) {
            glideRequest.dontAnimate();
        }

        // into starts the load, so every option has to be set before this call.
        glideRequest.into(config.getImageView());
    }

    /**
     * 取消目标的请求并清除图片缓存
     */
    @Override
    public void clear(final Context context, ImageConfig config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // Null or empty targets skip cancellation; the cache clearing below still runs.
        if (config.getTargets() != null && config.getTargets().length > 0) {
            //取消在执行的任务并且释放资源
            for (ImageView imageView :
                    config.getTargets()) {
                Glide.get(context).getRequestManagerRetriever().get(context).clear(imageView);
            }
        }
        //清除磁盘缓存
        if (config.isClearDiskCache()) {
            // just(0) carries a single item only so that observeOn can move the clear onto an io
            // thread; the returned Disposable is not kept.
            Observable.just(0)
                    .observeOn(Schedulers.io())
                    .subscribe(integer ->
                            //这个方法必须在后台线程中执行
                            Glide.get(context).clearDiskCache());
        }
        //清理内存缓存
        if (config.isClearMemory()) {
            // Same pattern, moving the memory clear onto the main thread whatever thread clear was
            // called from.
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer ->
                            //这个方法必须在主线程中执行
                            Glide.get(context).clearMemory());
        }
    }
}
