// Stand-in for ImageWatcher's ImageWatcher: the full-screen picture viewer (tap closes, fling pages) and the plug-in interfaces it calls.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    private final ImageView picture;
    private final GestureDetector gestures;
    private f loader;
    private d indexProvider;
    private g loadingProvider;
    private View indexView;
    private View loadingView;
    private List<Uri> pictures = new ArrayList<>();
    private int position;
    /** The callback of the newest load; answers to older loads are dropped. */
    private e currentLoad;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a single tap and a horizontal fling are handled here, while the real ImageWatcher
        // also zooms with a pinch and closes with a downward drag.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                close();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                showPage(position + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /** Sets the plug-ins: loader (required), page indicator and loading indicator (each may be null). */
    void setProviders(f loader, d indexProvider, g loadingProvider) {
        this.loader = loader;
        this.indexProvider = indexProvider;
        this.loadingProvider = loadingProvider;
    }

    /** Shows pictures from position on (the watcher must already be in its parent), with fresh indicator views. */
    void show(List<Uri> pictures, int position) {
        this.pictures = new ArrayList<>(pictures);
        if (indexView != null) {
            removeView(indexView);
        }
        if (loadingView != null) {
            removeView(loadingView);
        }
        indexView = indexProvider == null ? null : indexProvider.a(getContext());
        if (indexView != null) {
            addView(indexView);
        }
        loadingView = loadingProvider == null ? null : loadingProvider.a(getContext());
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            addView(loadingView);
        }
        setVisibility(VISIBLE);
        bringToFront();
        this.position = -1;
        showPage(position);
    }

    /** Shows the picture at position (ignored outside the list or when already shown) and loads it. */
    private void showPage(int position) {
        if (position < 0 || position >= pictures.size() || position == this.position) {
            return;
        }
        this.position = position;
        picture.setImageDrawable(null);
        if (indexProvider != null && indexView != null) {
            indexProvider.a(this, position, pictures);
        }
        currentLoad = new e() {
            @Override
            public void a(Drawable drawable) {
                if (currentLoad == this) {
                    picture.setImageDrawable(drawable);
                    loadingEnded();
                }
            }

            @Override
            public void b(Drawable placeholder) {
                if (currentLoad == this) {
                    picture.setImageDrawable(placeholder);
                    if (loadingProvider != null && loadingView != null) {
                        loadingProvider.a(loadingView);
                    }
                }
            }

            @Override
            public void c(Drawable error) {
                if (currentLoad == this) {
                    picture.setImageDrawable(error);
                    loadingEnded();
                }
            }
        };
        if (loader != null) {
            loader.a(getContext(), pictures.get(position), currentLoad);
        }
    }

    private void loadingEnded() {
        if (loadingProvider != null && loadingView != null) {
            loadingProvider.b(loadingView);
        }
    }

    /** Closes the watcher: drops pending loads and leaves its parent. */
    void close() {
        currentLoad = null;
        loadingEnded();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** A tap closes the watcher; a horizontal fling shows the next or the previous picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Page indicator. */
    public interface d {

        /** Creates the indicator view. */
        View a(Context context);

        /** The shown page changed to pos among the pictures. */
        void a(ImageWatcher watcher, int pos, List<Uri> pictures);
    }

    /** Answer of a loader. */
    public interface e {

        /** The picture is ready. */
        void a(Drawable drawable);

        /** Loading started (placeholder, may be null). */
        void b(Drawable placeholder);

        /** Loading failed (error picture, may be null). */
        void c(Drawable error);
    }

    /** Picture loader. */
    public interface f {

        /** Loads uri and answers through callback. */
        void a(Context context, Uri uri, e callback);
    }

    /** Loading indicator. */
    public interface g {

        /** Creates the loading view. */
        View a(Context context);

        /** Loading started. */
        void a(View loading);

        /** Loading ended. */
        void b(View loading);
    }
}
