package com.obnolia.ja79ds.mvp;

/**
 * What every view of a presenter hears: onBegin before a request, onFinish after its answer.
 */
public interface BaseView {
    void onBegin();

    void onFinish();

    void onMessageShow(String msg);
}
