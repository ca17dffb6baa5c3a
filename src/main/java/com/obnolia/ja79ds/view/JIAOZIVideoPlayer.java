/*
 * Subclasses JzvdStd unchanged, offering both the code-built constructor and the attribute-set one
 * that layout inflation calls.
 */
package com.obnolia.ja79ds.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video screen's player.
 */
public class JIAOZIVideoPlayer extends JzvdStd {

    public JIAOZIVideoPlayer(Context context) {
        super(context);
    }

    public JIAOZIVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
