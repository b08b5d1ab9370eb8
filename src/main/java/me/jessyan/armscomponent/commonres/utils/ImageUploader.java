package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.app.MyBaseApplication;
import me.jessyan.armscomponent.commonres.bean.EventMsg;

/**
 * Uploads the user's images with Qiniu's UploadManager, to the upload host of the backend setting.
 * Each uploaded image's address is posted on RxBus as an EventMsg.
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

    /**
     * Uploads the file at path with the upload token; the server picks the key, and the image's
     * address (backend address + key) goes out on RxBus.
     */
    public static void uploadTaskImage(Activity activity, String path, String token) {
        String baseUrl = activity.getString(R.string.public_base_url);
        uploadManager.put(path, null, token, (key, info, response) -> {
            if (info.isOK()) {
                RxBus.getInstance().post(new EventMsg<>(baseUrl + response.optString("key")));
            } else {
                com.vondear.rxtool.b.a_2.e("上传失败：" + info.error);
            }
        }, null);
    }
}
