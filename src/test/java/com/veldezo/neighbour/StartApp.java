/*
 * Boots the app under Robolectric and dumps its launch screen as text, so the app can be looked at
 * without a device. The backend is started before any activity is built, and the launcher class
 * comes from the package's launch intent. The view tree is then walked depth-first, printing
 * hints, button labels and non-empty texts.
 */
package com.veldezo.neighbour;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): runs the app under Robolectric with the backend stand-in,
 * launches the launcher activity and prints what its screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starting the server first means the screen's first calls find it listening.
        System.out.println("backend: " + TestSupport.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and making the screen visible, so the screen is laid
        // out before it is printed.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("screen: " + launcher.getSimpleName() + " - " + screen.getTitle());
        print(screen.getWindow().getDecorView());
        // Clears the static state the app left behind, as the tests do after each run.
        TestSupport.reset();
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button are both TextViews, so they are tested first. A ViewGroup is walked
        // only when none of these matched.
        if (view instanceof EditText) {
            System.out.println("  field: " + ((EditText) view).getHint());
        } else if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
