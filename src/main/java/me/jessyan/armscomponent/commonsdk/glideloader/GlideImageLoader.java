package me.jessyan.armscomponent.commonsdk.glideloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.c.f;
import com.jess.arms.http.imageloader.glide.b_2;
import com.jess.arms.http.imageloader.glide.c;
import com.jess.arms.http.imageloader.glide.e;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class GlideImageLoader implements com.jess.arms.http.imageloader.a_2<ImageConfig>, b_2 {

    @Override
    public void a(Context context, GlideBuilder glideBuilder) {
        // Only logs; the GlideBuilder is left unchanged.
        timber.log.a_2.c("applyGlideOptions");
    }

    /**
     * 加载图片
     */
    @Override
    public void a(Context context, ImageConfig config) {
        f.a(context, "Context is required");
        f.a(config, "ImageConfigImpl is required");
        // A null or empty url is rejected here with NullPointerException before any request is
        // built.
        if (TextUtils.isEmpty(config.a_7())) throw new NullPointerException("Url is required");
        f.a(config.a_6(), "ImageView is required");

        e<Drawable> glideRequest = c.a_6(context)
                .a(config.a_7());

        final DiskCacheStrategy strategy;
        // Cache strategy codes: 1 none, 2 resource, 3 data, 4 automatic. Any other value,
        // including an unset 0, falls back to ALL.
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
        glideRequest.a(strategy);

        //淡入淡出
        if (config.isCrossFade()) {
            glideRequest.a(DrawableTransitionOptions.withCrossFade());
        }

        //图片圆角
        if (config.hasRadius()) {
            glideRequest.a(new RoundedCorners(config.getRadius()));
        }

        //模糊
        if (config.hasBlur()) {
            glideRequest.a(new com.jess.arms.http.imageloader.glide.a_2(config.getBlurRadius()));
        }

        if (config.getTransformation() != null)
            glideRequest.a(config.getTransformation());

        if (config.getPlaceholder() != null)
            glideRequest.a(config.getPlaceholder());
        if (config.a() != 0)
            glideRequest.a(config.a());

        if (config.b() != 0)
            glideRequest.c(config.b());

        if (config.getErrorRes() != 0)
            glideRequest.b(config.getErrorRes());

        // The size override needs both dimensions. A single nonzero width or height is ignored.
        if (config.getWidth() != 0 && config.getHeight() != 0)
            glideRequest.a(config.getWidth(), config.getHeight());

        if (config.isCircleCrop())
            glideRequest.b();

        if (config.isCenterCrop())
            glideRequest.d();

        if (config.getDecodeFormat() != null)
            glideRequest.a(config.getDecodeFormat());

        if (config.isDontAnimate()) {
            glideRequest.c();
        }

        glideRequest.into(config.a_6());
    }

    /**
     * 取消目标的请求并清除图片缓存
     */
    @Override
    public void b(final Context context, ImageConfig config) {
        f.a(context, "Context is required");
        f.a(config, "ImageConfigImpl is required");
        // A null or empty targets array skips request cancelling.
        if (config.getTargets() != null && config.getTargets().length > 0) {
            //取消在执行的任务并且释放资源
            for (ImageView imageView :
                    config.getTargets()) {
                c.a(context).getRequestManagerRetriever().get(context).clear(imageView);
            }
        }
        //清除磁盘缓存
        if (config.isClearDiskCache()) {
            // Observable.just(0) only carries the work onto the io scheduler, and the emitted 0 is
            // ignored.
            Observable.just(0)
                    .observeOn(Schedulers.io())
                    .subscribe(integer ->
                            //这个方法必须在后台线程中执行
                            Glide.get(context).clearDiskCache());
        }
        //清理内存缓存
        if (config.isClearMemory()) {
            // Same thread hop as above, this time onto the main thread.
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer ->
                            //这个方法必须在主线程中执行
                            Glide.get(context).clearMemory());
        }
    }
}
