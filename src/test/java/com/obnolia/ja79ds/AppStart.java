package com.obnolia.ja79ds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obnolia.ja79ds.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, against the API stand-in, and prints the screen that shows.
 * Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppHost {

    @Test
    public void start() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        Activity shown = start(next[0]);
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        System.out.println("Texts: " + texts(shown.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }
}
