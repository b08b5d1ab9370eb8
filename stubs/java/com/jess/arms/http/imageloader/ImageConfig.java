// Stand-in for MVPArms' ImageConfig: the common options of one image request; projects extend it.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    // Named apart from the Drawable getPlaceholder() that the app's own subclass declares.
    public int getPlaceholderRes() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
