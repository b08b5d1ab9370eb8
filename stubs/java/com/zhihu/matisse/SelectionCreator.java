// Stand-in for Matisse's SelectionCreator: collects a picture selection's settings, then starts the system picker for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The system picker draws its own grid, so the look settings (theme, countable, grid size, orientation, thumbnail scale,
 * engine, toolbar) and the listeners are kept but not used; max selectable and the filters apply to the answer.
 */
public final class SelectionCreator {

    private final Activity activity;
    private Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    private boolean countable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private boolean originalEnabled;
    private int originalMaxSizeMb = Integer.MAX_VALUE;
    private boolean autoHideToolbar;
    private int maxSelectable = 1;
    private int orientation;
    private int gridExpectedSize;
    private float thumbnailScale = 0.5f;
    private int themeId;
    private ImageEngine imageEngine;
    private com.zhihu.matisse.c.c onSelectedListener;
    private com.zhihu.matisse.c.a_2 onCheckedListener;
    final List<Filter> filters = new ArrayList<>();

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    /** The picture types to offer (empty or null: all). */
    public SelectionCreator a(Set<MimeType> types) {
        mimeTypes = types == null || types.isEmpty() ? EnumSet.allOf(MimeType.class) : EnumSet.copyOf(types);
        return this;
    }

    /** The picker's theme (a style id). */
    public SelectionCreator a(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** Whether the grid numbers the selected pictures. */
    public SelectionCreator a(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** Whether a camera capture is offered. */
    public SelectionCreator b(boolean capture) {
        // Stored only: a_6 never asks for a camera, while the library adds a capture entry to its
        // grid.
        this.capture = capture;
        return this;
    }

    /** Where a camera capture is stored. */
    public SelectionCreator a(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    /** The most pictures that may be picked; more than 1 lets the picker select several. */
    public SelectionCreator b(int maxSelectable) {
        // The library throws IllegalArgumentException below 1; here such values become 1, e.g. 0
        // or -5 give 1.
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    /** Adds a filter that refuses pictures of the answer. */
    public SelectionCreator a(Filter filter) {
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    /** The wished thumbnail size of the grid, in pixels. */
    public SelectionCreator e(int gridExpectedSize) {
        this.gridExpectedSize = gridExpectedSize;
        return this;
    }

    /** The screen orientation of the picker (an ActivityInfo.SCREEN_ORIENTATION_* value). */
    public SelectionCreator d(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Thumbnail size as a part of the grid cell (0..1]. */
    public SelectionCreator a(float thumbnailScale) {
        // The library rejects values outside (0, 1] with IllegalArgumentException; here any value
        // is stored.
        this.thumbnailScale = thumbnailScale;
        return this;
    }

    /** The engine that would draw the grid's pictures. */
    public SelectionCreator a(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /** The listener of selection changes. */
    public SelectionCreator a(com.zhihu.matisse.c.c listener) {
        onSelectedListener = listener;
        return this;
    }

    /** Whether "send original" is offered. */
    public SelectionCreator c(boolean originalEnabled) {
        this.originalEnabled = originalEnabled;
        return this;
    }

    /** The largest original picture, in MB. */
    public SelectionCreator c(int originalMaxSizeMb) {
        this.originalMaxSizeMb = originalMaxSizeMb;
        return this;
    }

    /** Whether the preview hides its toolbar on a tap. */
    public SelectionCreator d(boolean autoHideToolbar) {
        this.autoHideToolbar = autoHideToolbar;
        return this;
    }

    /** The listener of the "send original" switch. */
    public SelectionCreator a(com.zhihu.matisse.c.a_2 listener) {
        onCheckedListener = listener;
        return this;
    }

    /**
     * Starts the system picker (ACTION_GET_CONTENT, openable pictures of the chosen types, several when max selectable
     * is above 1) for a result under requestCode; the answer is read with Matisse.a(Intent) / Matisse.b(Intent).
     */
    public void a_6(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.iterator().next().mime);
        } else {
            intent.setType("image/*");
            if (mimeTypes.size() < MimeType.values().length) {
                String[] mimes = new String[mimeTypes.size()];
                int i = 0;
                for (MimeType type : mimeTypes) {
                    mimes[i++] = type.mime;
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
            }
        }
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.started(activity, this);
        // The library starts its own picker activity. Here, on a device with no handler for
        // ACTION_GET_CONTENT, the failure is only logged, and the caller never gets a result for
        // requestCode.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("Matisse", "no picture picker on this device", e);
        }
    }

    /** The most pictures that may be picked. */
    int maxSelectable() {
        return maxSelectable;
    }
}
