/*
 * A Matisse filter that applies only to GIFs and rejects those below a minimum size in pixels or
 * above a maximum file size in bytes. A rejection returns a message; an accepted file gets null.
 */
package me.jessyan.armscomponent.commonres.sample;

import android.content.Context;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.Collections;
import java.util.Set;

/**
 * Refuses GIFs smaller than minWidth x minHeight pixels or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public String filter(Context context, Uri uri, long sizeBytes, int width, int height) {
        // A negative width or height counts as unknown and is not checked, so with minWidth 10 a
        // width of -1 passes; the byte limit is always checked.
        if ((width >= 0 && width < minWidth) || (height >= 0 && height < minHeight) || sizeBytes > maxSize) {
            // maxSize / 1024 / 1024 is integer division: a limit of 5242880 shows 5, and any limit
            // under 1048576 shows 0.
            return String.format("图片不能小于%dx%d像素，不能大于%dM", minWidth, minHeight, maxSize / 1024 / 1024);
        }
        return null;
    }
}
