/*
 * Binds VideoActivity's single jzVideo player view from the given root without any click
 * listeners. unbind clears that field and throws IllegalStateException if it is called twice.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.view.JIAOZIVideoPlayer;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;


    public VideoActivity_ViewBinding(VideoActivity target) {
        // The decor view works as the lookup root only after the activity has run setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", JIAOZIVideoPlayer.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzVideo = null;
    }
}
