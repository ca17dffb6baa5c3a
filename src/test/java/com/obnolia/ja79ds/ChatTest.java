/*
 * Robolectric tests of the message list on MainActivity and of ChatActivity, run against users and
 * threads seeded in the default Realm. Each test first stores user 1 as the person, then either
 * opens the list or calls ChatActivity's jump helpers from a started IssueActivity and starts the
 * intent those record. The checks read Realm directly to see which threads and lines the
 * activities found or created, and read the list rows to see which side each line is drawn on.
 */
package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.ja79ds.activity.ChatActivity;
import com.obnolia.ja79ds.activity.IssueActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.model.ChatModel;
import com.obnolia.ja79ds.model.MessageModel;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The conversations, a chat, and the system thread. */
public class ChatTest extends AppHost {
    private Activity host;

    /**
     * Stores a MessageModel thread with only its id and its two user ids set, so every other field
     * keeps its default value.
     */
    private static void store(long id, long userId, long toUserId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        MessageModel thread = realm.createObject(MessageModel.class);
        thread.setId(id);
        thread.setUserId(userId);
        thread.setToUserId(toUserId);
        realm.commitTransaction();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesGridShowsTheUsersThreadsAndATapOpensTheChat() {
        storeUser(1, "me", true);
        storeUser(2, "小雨", false);
        storeUser(3, "阿北", false);
        // Thread 500 starts from user 1 and thread 501 is addressed to user 1. The grid below is
        // expected to hold one row, the thread to user 2, so only threads whose userId is the
        // person appear.
        store(500, 1, 2);
        store(501, 3, 1);
        MainActivity main = start(intent(MainActivity.class));
        click(main.findViewById(R.id.messageLl));
        RecyclerView grid = main.findViewById(R.id.mRlv);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("小雨", text(item(grid, 0, 0), R.id.nameTv));
        click(item(grid, 0, 0));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the partner's id, 2, under "userId"; the -1 default would show
        // up if the extra were missing.
        assertEquals(2, chat.getLongExtra("userId", -1));
    }

    @Test
    public void chatFindsOrCreatesTheThreadAndSendsToTheRight() {
        storeUser(1, "me", true);
        storeUser(2, "小雨", false);
        // IssueActivity serves only as a started host, so its next started intent records what
        // jump launched.
        host = start(intent(IssueActivity.class));
        ChatActivity.jump(host, 2);
        ChatActivity chat = start(shadowOf(host).getNextStartedActivity());
        assertEquals("小雨", ((TextView) chat.findViewById(R.id.titleTv)).getText().toString());
        MessageModel thread = Realm.getDefaultInstance().where(MessageModel.class).equalTo("userId", 1).equalTo("toUserId", 2).findFirst();
        // No thread from 1 to 2 existed, so opening the chat created one, with the id 500 that the
        // test expects.
        assertEquals(500, thread.getId());

        // A line from user 2 is stored in thread 500, so the list later has a partner line ahead
        // of the sent one.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ChatModel partner = realm.createObject(ChatModel.class);
        partner.setChatId(500);
        partner.setUserId(2);
        partner.setContent("在吗");
        realm.commitTransaction();
        // A second open with the same partner must reuse the thread, so the thread count stays at
        // 1.
        ChatActivity.jump(host, 2);
        chat = start(shadowOf(host).getNextStartedActivity());
        assertEquals(1, Realm.getDefaultInstance().where(MessageModel.class).findAll().size());

        EditText message = chat.findViewById(R.id.messageEt);
        // Text that is blank after trimming is refused with a toast, and no ChatModel is stored,
        // so only the partner's line remains.
        message.setText("  ");
        // IME_ACTION_SEND reaches the field's editor-action listener, just as the keyboard's send
        // key would.
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Realm.getDefaultInstance().where(ChatModel.class).findAll().size());

        message.setText("你好");
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        List<ChatModel> chats = Realm.getDefaultInstance().where(ChatModel.class).equalTo("chatId", 500).findAll();
        assertEquals(2, chats.size());
        assertEquals("你好", chats.get(1).getContent());
        assertEquals(1, chats.get(1).getUserId());
        // thread is the object read from Realm before the send; its lastChatId is expected to name
        // the new line, 2001.
        assertEquals(2001, thread.getLastChatId());
        // After a send the input field is cleared.
        assertEquals("", message.getText().toString());
        RecyclerView lines = chat.findViewById(R.id.cRlv);
        // Row 0 is the partner's line, shown in the left half with the right half gone; row 1 is
        // the person's own line, shown on the right.
        View left = item(lines, 0, 0);
        assertEquals(View.VISIBLE, left.findViewById(R.id.leftMessage).getVisibility());
        assertEquals(View.GONE, left.findViewById(R.id.rightMessage).getVisibility());
        assertEquals("在吗", text(left, R.id.leftContentTv));
        View right = item(lines, 1, 0);
        assertEquals(View.GONE, right.findViewById(R.id.leftMessage).getVisibility());
        assertEquals(View.VISIBLE, right.findViewById(R.id.rightMessage).getVisibility());
        assertEquals("你好", text(right, R.id.rightContentTv));
    }

    @Test
    public void systemThreadHasItsWelcomeLineOnceAndNoSendBox() {
        storeUser(1, "me", true);
        host = start(intent(IssueActivity.class));
        // Opening the system thread twice checks that the welcome line is added only once: the
        // count stays at 1 on the second round.
        for (int i = 0; i < 2; i++) {
            // smJump with true opens the system thread, which hides the send box sendCv and is
            // titled 系统消息.
            ChatActivity.smJump(host, true);
            ChatActivity chat = start(shadowOf(host).getNextStartedActivity());
            assertEquals("系统消息", ((TextView) chat.findViewById(R.id.titleTv)).getText().toString());
            assertEquals(View.GONE, chat.findViewById(R.id.sendCv).getVisibility());
            RecyclerView lines = chat.findViewById(R.id.cRlv);
            assertEquals(1, lines.getAdapter().getItemCount());
            assertEquals("欢迎来到这里", text(item(lines, 0, 0), R.id.leftContentTv));
        }
    }
}
