/*
 * Uploads pictures one after another through Qiniu's UploadManager, aimed at the backend's host,
 * and posts each picture's address on RxBus. A queue of waiting uploads and an uploading flag form
 * a chain in which each completion starts the next upload.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayDeque;
import java.util.Queue;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.app.MyBaseApplication;
import me.jessyan.armscomponent.commonres.bean.EventMsg;

/**
 * Uploads the user's images with Qiniu's UploadManager, to the upload host of the backend setting.
 * Each uploaded image's address is posted on RxBus as an EventMsg.
 */
public class ImageUploader {

    private static UploadManager uploadManager;

    /**
     * This must run before the first upload starts, because uploadManager is null until then.
     */
    public static void initUploadManager() {
        Uri backend = Uri.parse(MyBaseApplication.getInstance().getString(R.string.public_base_url));
        // The zone's only host is the base URL's authority, which is the host plus any port. HTTPS
        // is used exactly when the base URL uses it.
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{backend.getEncodedAuthority()}))
                .useHttps("https".equals(backend.getScheme()))
                .build();
        uploadManager = new UploadManager(config);
    }

    /** Uploads waiting for the one under way, in the order they were handed in. */
    private static final Queue<Runnable> waiting = new ArrayDeque<>();
    private static boolean uploading;

    /**
     * Uploads the file at path with the upload token; the server picks the key, and the image's
     * address (backend address + key) goes out on RxBus. One file is uploaded at a time, so the
     * addresses go out in the order the files were handed in.
     */
    public static void uploadTaskImage(Activity activity, String path, String token) {
        String baseUrl = activity.getString(R.string.public_base_url);
        // The null key lets the server name the object. The posted address is the base URL with
        // the key appended directly.
        waiting.add(() -> uploadManager.put(path, null, token, (key, info, response) -> {
            if (info.isOK()) {
                RxBus.getInstance().post(new EventMsg<>(baseUrl + response.optString("key")));
            } else {
                com.vondear.rxtool.b.a_2.e("上传失败：" + info.error);
            }
            // This runs after a success and after a failure, so one failed upload does not stall
            // the rest.
            uploadNext();
        }, null));
        if (!uploading) uploadNext();
    }

    private static void uploadNext() {
        Runnable next = waiting.poll();
        // The flag drops to false once the queue is empty, so the next call starts at once.
        uploading = next != null;
        if (next != null) next.run();
    }
}
