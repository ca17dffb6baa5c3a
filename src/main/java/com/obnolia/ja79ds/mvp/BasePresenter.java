/*
 * Gives every presenter one GET helper. It picks the proxy or the base address from Constant,
 * fetches and decodes the body on a new thread, and posts the outcome to the main looper, so the
 * view's callbacks run on the UI thread. Every failure, whether from the connection, a status
 * other than 200 or bad JSON, reaches the failed callback as one fixed message.
 */
package com.obnolia.ja79ds.mvp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obnolia.ja79ds.constant.Constant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Runs a GET against the server off the main thread, parses the JSON with Gson and answers on
 * the main thread: onBegin first, then the success or failure callback, then onFinish.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected final V view;
    /**
     * Bound to the main looper, so every posted answer runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected BasePresenter(V view) {
        this.view = view;
    }

    protected <T> void get(String path, Type type, Consumer<T> success, Consumer<String> failed) {
        view.onBegin();
        // The proxy is used only when it is non-empty and RESET_URL is false; with
        // PROXY_SERVER_URL empty, path "config" gives BASE_URL + "config".
        String url = (!Constant.PROXY_SERVER_URL.equals("") && !Constant.RESET_URL ? Constant.PROXY_SERVER_URL : Constant.BASE_URL) + path;
        new Thread(() -> {
            Runnable answer;
            try {
                // Parsing also runs on the worker thread, so a parse error lands in the same catch
                // as a network error.
                T data = new Gson().fromJson(read(url), type);
                answer = () -> success.accept(data);
            } catch (Exception e) {
                answer = () -> failed.accept("网络请求失败，请稍后重试");
            }
            // answer is assigned in two branches, so it is not effectively final; this copy lets
            // the posted lambda capture it.
            Runnable callback = answer;
            handler.post(() -> {
                // onFinish runs in the same posted task right after the callback, so it always
                // follows the success or failure handling.
                callback.run();
                view.onFinish();
            });
        }).start();
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200 becomes an IOException and so ends in the failure message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The body is collected as bytes and decoded once as UTF-8, so multi-byte
                // characters split across reads stay intact.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
