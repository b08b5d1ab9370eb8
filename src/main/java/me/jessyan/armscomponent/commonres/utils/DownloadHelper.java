/*
 * Downloads an APK with OkHttp on an io thread into a "download" folder under the cache directory,
 * then on the main thread hands it to the package installer through a FileProvider content URI.
 * Every download is held in one shared CompositeDisposable so that unbindDownloadService can stop
 * them all. The one static progress dialog is closed whenever a download ends, fails or is
 * stopped.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.armscomponent.commonres.app.MyBaseApplication;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an APK into the app's cache and hands it to the system installer; the progress dialog
 * shows while it runs.
 */
public class DownloadHelper {
    /**
     * getUriForFile fails unless a FileProvider is declared under this authority with a path that
     * covers the cache download folder.
     */
    private static final String AUTHORITY = "com.veldezo.neighbour.cloud.fileprovider";
    /**
     * At most one dialog is tracked, and the field is null whenever none is showing.
     */
    private static ProgressDialog progressDialog;
    /**
     * It is cleared rather than disposed, so it keeps accepting downloads after a screen has gone.
     */
    private static final CompositeDisposable downloads = new CompositeDisposable();

    /**
     * The application context lets the download and install go on without the calling screen. The
     * dialog closes on success and on failure alike.
     */
    public static void startDownload(String url) {
        Context context = MyBaseApplication.getInstance();
        downloads.add(Observable.fromCallable(() -> download(context, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DownloadHelper::dismissProgressDialog)
                .subscribe(file -> install(context, file),
                        e -> com.vondear.rxtool.b.a_2.e("下载失败：" + e.getMessage())));
    }

    /**
     * Readies downloads for a screen: the folder they are written to.
     */
    public static void startDownloadService(Context context) {
        // download creates the folder too, so this only readies it early.
        new File(context.getCacheDir(), "download").mkdirs();
    }

    /**
     * The screen is going: its running downloads stop and the progress dialog closes.
     */
    public static void unbindDownloadService(Context context) {
        // Disposing a download that is still running cancels it before install is reached.
        downloads.clear();
        dismissProgressDialog();
    }

    /**
     * Shows the progress dialog, or closes it when it is showing.
     */
    public static void toggleProgressDialog(Context context, String title, String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgressDialog();
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next toggle builds a
        // new dialog.
        progressDialog = null;
    }

    /**
     * This call blocks, so callers run it off the main thread. The file is named after the URL's
     * last path segment and is overwritten if it exists. Any status outside 2xx throws before
     * anything is written, and the response and streams are closed on every path.
     */
    private static File download(Context context, String url) throws Exception {
        File dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }

    /**
     * The new-task flag is needed because the context is the application, not an activity. The
     * read grant lets the installer open the content URI.
     */
    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, AUTHORITY, apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Compares dot-separated versions segment by segment by the leading digits of each segment;
     * missing segments count as zero.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Leading zeros are dropped, and so is everything from the first non-digit on. "007"
            // gives "7", "3-beta" gives "3", and both "0" and a missing segment give "", so "1.0"
            // equals "1".
            String p = i < x.length ? x[i].replaceAll("^0*(\\d*).*$", "$1") : "";
            String q = i < y.length ? y[i].replaceAll("^0*(\\d*).*$", "$1") : "";
            // Digit strings with no leading zeros compare numerically by length first and then by
            // text, with no integer overflow. "1.10" against "1.9" gives 2 - 1 = 1.
            if (p.length() != q.length()) {
                return p.length() - q.length();
            }
            int c = p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
