package com.obnolia.ja79ds.base;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of every screen: status bar styling, toasts and the address probe.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Failed loads so far; LaunchActivity gives up after the 7th.
     */
    protected int checkUrlTimes;

    public interface RequestListener {
        void success();

        void fail();
    }

    /**
     * Lays the content under a transparent status bar.
     */
    public void setTransparent() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons, for light screens.
     */
    public void setStatusBarTextBlack() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests url1, then url2, off the main thread; success() on the main thread when either
     * answers 200, else fail().
     */
    public void checkUrl(String url1, String url2, RequestListener listener) {
        new Thread(() -> {
            boolean ok = answers200(url1) || answers200(url2);
            runOnUiThread(ok ? listener::success : listener::fail);
        }).start();
    }

    private static boolean answers200(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
