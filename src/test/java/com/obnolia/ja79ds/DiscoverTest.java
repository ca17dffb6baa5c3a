package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.obnolia.ja79ds.activity.ChatActivity;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.activity.VideoActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.view.JIAOZIVideoPlayer;

import io.realm.Realm;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The discover cards, their actions, and the video of a tapped card. */
public class DiscoverTest extends AppHost {
    private MainActivity main;
    private RecyclerView cards;

    private void open() {
        // The guard lets open() run twice in one test without storing user 1 a second time.
        if (UserUtil.getUser() == null) {
            storeUser(1, "me", true);
        }
        main = start(intent(MainActivity.class));
        cards = main.findViewById(R.id.ddRlv);
        // Cards arrive through background requests, so the looper is run until the adapter reaches
        // thirty.
        idleUntil(() -> cards.getAdapter().getItemCount() == 30);
    }

    @Test
    public void firstOpenStoresThirtyUsersAndCardsThatLaterOpensRead() {
        open();
        List<DiscoverModel> stored = Realm.getDefaultInstance().where(DiscoverModel.class).findAll();
        assertEquals(30, stored.size());
        Set<Long> ids = new HashSet<>();
        for (DiscoverModel card : stored) {
            ids.add(card.getId());
        }
        // Thirty distinct ids show that no card was stored twice.
        assertEquals(30, ids.size());
        UserModel first = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", 20001).findFirst();
        assertEquals(first.getId(), stored.get(0).getUserId());
        assertEquals("晴天", first.getNick());
        assertEquals(1, first.getGender());
        assertEquals("1990年01月01日", first.getBirthday());
        assertEquals("暂无", first.getLabel());
        // 31 users is the person plus the thirty card authors.
        assertEquals(31, Realm.getDefaultInstance().where(UserModel.class).findAll().size());

        server.stop(0);
        open();
        assertEquals(30, Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size());
    }

    @Test
    public void cardActionsLikeChatReportAndHead() {
        open();
        // Row 1 is the second stored card, and its userId is what the chat and head intents below
        // must carry.
        DiscoverModel second = Realm.getDefaultInstance().where(DiscoverModel.class).findAll().get(1);
        click(item(cards, 1, R.id.likeTv));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        click(item(cards, 1, R.id.chatTv));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(second.getUserId(), chat.getLongExtra("userId", -1));
        click(item(cards, 1, R.id.headCiv));
        Intent head = shadowOf(main).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), head.getComponent().getClassName());
        assertEquals(second.getUserId(), head.getLongExtra("id", -1));
        click(item(cards, 1, R.id.moreTv));
        // The discover report dialog is looked up under the fragment tag "tag"; findFragmentByTag
        // matches the exact case.
        report(main.getSupportFragmentManager(), "tag", "举报成功！我们会及时进行处理");
    }

    @Test
    public void tapOnTheFifthCardPlaysItsVideoUntilPaused() {
        open();
        click(item(cards, 4, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // The video screen is built from the recorded intent, so it receives the fifth card's
        // extras.
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        JIAOZIVideoPlayer player = video.get().findViewById(R.id.jzVideo);
        DiscoverModel fifth = Realm.getDefaultInstance().where(DiscoverModel.class).findAll().get(4);
        assertEquals(fifth.getVideoUrl(), player.jzDataSource.getCurrentUrl());
        // While playing, the player is the library's current Jzvd, and pausing the activity clears
        // that.
        assertSame(player, Jzvd.CURRENT_JZVD);
        video.pause();
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
