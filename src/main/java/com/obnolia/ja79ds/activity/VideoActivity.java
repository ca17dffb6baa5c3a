/*
 * Looks up the DiscoverModel whose id came in the intent, hands its video address to the player
 * and starts playback at once. When the screen pauses, all players are released.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.view.JIAOZIVideoPlayer;

import io.realm.Realm;

/**
 * Plays the video of the discover card whose id is passed.
 */
public class VideoActivity extends BaseActivity {

    /**
     * The id travels as a long extra named "id", which onCreate reads back with -1 as the default.
     */
    public static void jump(Context context, long id) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.jzVideo)
    JIAOZIVideoPlayer jzVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // The query matches on the stored id field and takes the first hit.
        DiscoverModel discoverModel = Realm.getDefaultInstance().where(DiscoverModel.class)
                .equalTo("id", getIntent().getLongExtra("id", -1)).findFirst();
        jzVideo.setUp(discoverModel.getVideoUrl(), "");
        jzVideo.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback as soon as the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
