package com.obnolia.ja79ds;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, against the API stand-in, and prints the screen that shows.
 * Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppHost {

    @Test
    public void start() {
        Activity shown = startTheApp();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        System.out.println("Texts: " + texts(shown.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }
}
