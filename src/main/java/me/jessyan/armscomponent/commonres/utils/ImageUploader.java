package me.jessyan.armscomponent.commonres.utils;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.app.MyBaseApplication;

/**
 * Uploads the user's images with Qiniu's UploadManager, to the upload host of the backend setting.
 */
public class ImageUploader {

    private static UploadManager uploadManager;

    public static void initUploadManager() {
        Uri backend = Uri.parse(MyBaseApplication.getInstance().getString(R.string.public_base_url));
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{backend.getEncodedAuthority()}))
                .useHttps("https".equals(backend.getScheme()))
                .build();
        uploadManager = new UploadManager(config);
    }
}
