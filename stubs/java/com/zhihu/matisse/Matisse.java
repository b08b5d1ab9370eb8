// Stand-in for Matisse's Matisse: starts a picture selection and reads the picker's answer (content URIs, file paths).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Matisse {

    private static final String TAG = "Matisse";

    /** The application context and settings of the last selection started; the answer is read against them. */
    private static Context appContext;
    private static SelectionCreator lastSelection;

    private Matisse() {
    }

    /** Starts a selection from activity; the chain ends with forResult, a_6(int requestCode). */
    public static SelectionCreator a(Activity activity) {
        return new SelectionCreator(activity);
    }

    /** Remembers what a started selection needs for reading its answer. */
    static void started(Activity activity, SelectionCreator selection) {
        appContext = activity.getApplicationContext();
        lastSelection = selection;
    }

    /**
     * The picked pictures' URIs, in the picker's order (clip data, else data), at most max selectable of them,
     * without those that a filter of the selection refuses. Empty for a null answer.
     */
    public static List<Uri> a(Intent data) {
        // The library reads the chosen pictures from its own picker's result extras, and the
        // started selection plays no part there. Here they come from the clip data or the data
        // URI. The last started selection's max and filters then trim them, so without a started
        // selection everything picked is returned.
        List<Uri> picked = new ArrayList<>();
        if (data == null) {
            return picked;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !picked.contains(uri)) {
                    picked.add(uri);
                }
            }
        }
        if (picked.isEmpty() && data.getData() != null) {
            picked.add(data.getData());
        }
        SelectionCreator selection = lastSelection;
        if (selection == null) {
            return picked;
        }
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : picked) {
            // The library's grid stops the user at the maximum. Here extra picks are dropped with
            // only a log line, and refused pictures do not count toward the maximum: with max 2
            // and picks A (refused), B, C, D the answer is B, C.
            if (accepted.size() == selection.maxSelectable()) {
                Log.w(TAG, "more than " + selection.maxSelectable() + " pictures picked; the rest is left out");
                break;
            }
            if (passesFilters(selection.filters, uri)) {
                accepted.add(uri);
            }
        }
        return accepted;
    }

    /**
     * File paths of the pictures of a(data): a file URI's path; a content URI's picture is copied into the app's
     * cache dir (the same file for the same URI) and that copy's path is given. Pictures that cannot be read are left out.
     */
    public static List<String> b(Intent data) {
        // The library gives paths the media store already knows. Here every content URI makes a
        // copy in the cache, written again on each call.
        List<String> paths = new ArrayList<>();
        for (Uri uri : a(data)) {
            String path = toFilePath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** Whether "send original" was chosen; the system picker has no such option, so always false. */
    public static boolean a_6(Intent data) {
        return false;
    }

    /** The path of a local file for uri, or null when it cannot be had. */
    private static String toFilePath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (appContext == null) {
            Log.w(TAG, "no selection was started, cannot read " + uri);
            return null;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeOf(uri));
        File dir = new File(appContext.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return null;
        }
        String name = "pick_" + Integer.toHexString(uri.toString().hashCode()) + (extension == null ? "" : "." + extension);
        File copy = new File(dir, name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot copy " + uri, e);
            copy.delete();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /** Whether no filter refuses uri; a refusal is logged with its reason. */
    private static boolean passesFilters(List<Filter> filters, Uri uri) {
        if (filters.isEmpty() || appContext == null) {
            return true;
        }
        MimeType type = MimeType.of(mimeOf(uri));
        long size = -1;
        int width = -1;
        int height = -1;
        boolean measured = false;
        for (Filter filter : filters) {
            if (!filter.checks(type)) {
                continue;
            }
            if (!measured) {
                measured = true;
                size = sizeOf(uri);
                BitmapFactory.Options bounds = boundsOf(uri);
                if (bounds != null && bounds.outWidth > 0) {
                    width = bounds.outWidth;
                    height = bounds.outHeight;
                }
            }
            String reason = filter.filter(appContext, uri, size, width, height);
            if (reason != null) {
                Log.w(TAG, "refused " + uri + ": " + reason);
                return false;
            }
        }
        return true;
    }

    /** The MIME type of uri: the resolver's, else the one of its file extension; null when unknown. */
    private static String mimeOf(Uri uri) {
        String mime = null;
        if (appContext != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                mime = appContext.getContentResolver().getType(uri);
            } catch (SecurityException | IllegalArgumentException | IllegalStateException e) {
                // A provider that cannot tell: fall back to the extension.
                mime = null;
            }
        }
        if (mime == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null && !extension.isEmpty()) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            }
        }
        return mime;
    }

    /** The byte size of uri's content, or -1 when not known. */
    private static long sizeOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            return file.isFile() ? file.length() : -1;
        }
        try (AssetFileDescriptor fd = appContext.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd == null ? -1 : fd.getLength();
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return -1;
        }
    }

    /** The picture's width and height (outWidth/outHeight), read without decoding it; null when unreadable. */
    private static BitmapFactory.Options boundsOf(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = uri.getScheme() == null
                ? new java.io.FileInputStream(uri.getPath())
                : appContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            return options;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
