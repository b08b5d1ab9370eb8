// Stand-in for MVPArms' IView: what a presenter may ask of its screen; every method has a default.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.integration.AppManager;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }

    /** Starts the intent from this view when it is a Context, else from the top activity. */
    default void launchActivity(Intent intent) {
        if (this instanceof Context) {
            ((Context) this).startActivity(intent);
            return;
        }
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        }
    }

    default void killMyself() {
    }
}
