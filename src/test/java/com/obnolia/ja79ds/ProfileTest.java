/*
 * Checks the my tab and EditInfoActivity against users stored in the default Realm. me() stores
 * user 1 with gender, birthday, city and label, starts MainActivity and opens the my tab. my()
 * then finds views inside the MyFragment instance, and edit() drives the text dialogs of one's own
 * profile. Another user's profile is opened through EditInfoActivity.jump from an unrelated host
 * activity, and it must offer chat and report instead of edits.
 */
package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obnolia.ja79ds.activity.ChatActivity;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.IssueActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.activity.SettingActivity;
import com.obnolia.ja79ds.fragment.MyFragment;
import com.obnolia.ja79ds.model.UserModel;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A profile, one's own with its edits, and the my tab. */
public class ProfileTest extends AppHost {
    /**
     * Set by me(); my() reads it and throws if no MyFragment has been added yet.
     */
    private MainActivity main;

    private UserModel me() {
        UserModel me = storeUser(1, "me", true);
        // Realm only lets stored objects change inside a write transaction, so the four setters
        // sit between begin and commit.
        Realm.getDefaultInstance().beginTransaction();
        me.setGender(1);
        // 20 April is the first day of 金牛座 in RulesTest, which the my tab must show as the sign
        // for this birthday.
        me.setBirthday("1990年04月20日");
        me.setCity("杭州");
        me.setLabel("暂无");
        Realm.getDefaultInstance().commitTransaction();
        main = start(intent(MainActivity.class));
        click(main.findViewById(R.id.myLl));
        return me;
    }

    private View my(int id) {
        // The lookup searches only MyFragment's view, so the id is resolved within the my tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no my tab");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Edits the text in the dialog that the view opens, and checks that it shows and is stored. */
    private static void edit(EditInfoActivity profile, int view, String entry, int shown) {
        // The tap is expected to open a dialog, taken as the latest one, that has contentEt and
        // confirmTv.
        click(profile.findViewById(view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.contentEt)).setText(entry);
        click(dialog.findViewById(R.id.confirmTv));
        // An entry of only spaces must keep the dialog open, and any other entry closes it; the
        // shown text is the trimmed entry, so " 新名字 " shows as 新名字.
        assertEquals(entry.trim().isEmpty(), dialog.isShowing());
        if (!entry.trim().isEmpty()) {
            assertEquals(entry.trim(), text(profile, shown));
        }
    }

    @Test
    public void myTabShowsTheStoredUserWithLinksToProfileAndSettings() {
        me();
        assertEquals("me", ((TextView) my(R.id.nameTv)).getText().toString());
        // The id row shows the user id, 1, as text.
        assertEquals("1", ((TextView) my(R.id.idTv)).getText().toString());
        assertEquals("男", ((TextView) my(R.id.sexTv)).getText().toString());
        // The sign comes from the birthday 1990年04月20日 that me() stored.
        assertEquals("金牛座", ((TextView) my(R.id.constellationTv)).getText().toString());
        assertEquals("杭州", ((TextView) my(R.id.cityTv)).getText().toString());
        click(my(R.id.editInfoTv));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with the stored user's id in the extra id.
        assertEquals(1, profile.getLongExtra("id", -1));
        click(my(R.id.more));
        // Settings are started for a result, not as a plain start.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void ownProfileEditsNickLabelBirthdayCityAndHead() {
        UserModel me = me();
        click(my(R.id.editInfoTv));
        EditInfoActivity profile = start(shadowOf(main).getNextStartedActivity());
        // One's own profile hides both chat and more.
        assertEquals(View.GONE, profile.findViewById(R.id.chatTv).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.more).getVisibility());

        // A blank nick is refused with a toast ("input can't be empty") and leaves the dialog
        // open; the padded nick that follows must be stored trimmed.
        edit(profile, R.id.nameTv, " ", R.id.nameTv);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        edit(profile, R.id.nameTv, " 新名字 ", R.id.nameTv);
        edit(profile, R.id.labelRl, " ", R.id.labelTv);
        edit(profile, R.id.labelRl, "爱旅行", R.id.labelTv);
        // The object returned by storeUser is read again here, so the edits must have been written
        // to the stored user.
        assertEquals("新名字", me.getNick());
        assertEquals("爱旅行", me.getLabel());

        click(profile.findViewById(R.id.birthdayRl));
        // DatePicker months start at 0, so updateDate(2000, 2, 21) below is 21 March 2000: it is
        // stored as 2000年03月21日 and shown as 白羊座, that sign's first day.
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(2000, 2, 21);
        click(date.findViewById(R.id.okTv));
        assertEquals("2000年03月21日", me.getBirthday());
        assertEquals("白羊座", text(profile, R.id.constellationTv));

        click(profile.findViewById(R.id.cityRl));
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        // The city list item at position 1 must be 北京.
        cities.getListView().performItemClick(null, 1, 1);
        assertEquals("北京", me.getCity());
        assertEquals("北京", text(profile, R.id.cityTv));

        click(profile.findViewById(R.id.headIv));
        // Denied permissions must start no picker; a second tap with permissions granted starts
        // ACTION_PICK with request code 100.
        answerPermissions(profile, false);
        assertNull(shadowOf(profile).getNextStartedActivityForResult());
        click(profile.findViewById(R.id.headIv));
        answerPermissions(profile, true);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The path of the picked file Uri, /sdcard/head.png, is what gets stored as the head URL.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/head.png")));
        assertEquals("/sdcard/head.png", me.getHeadUrl());
    }

    @Test
    public void anotherUsersProfileOffersChatAndReportButNoEdits() {
        storeUser(1, "me", true);
        UserModel other = storeUser(2, "小雨", false);
        Realm.getDefaultInstance().beginTransaction();
        other.setBirthday("1995年12月22日");
        Realm.getDefaultInstance().commitTransaction();
        // IssueActivity serves only as a host to call jump from and to catch the started intent.
        Activity host = start(intent(IssueActivity.class));
        EditInfoActivity.jump(host, 2);
        EditInfoActivity profile = start(shadowOf(host).getNextStartedActivity());
        assertEquals("小雨", text(profile, R.id.nameTv));
        // 22 December is the first day of 摩羯座.
        assertEquals("摩羯座", text(profile, R.id.constellationTv));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.chatTv).getVisibility());

        // Taps that open edit dialogs on one's own profile must open no dialog on another user's
        // profile.
        click(profile.findViewById(R.id.nameTv));
        click(profile.findViewById(R.id.birthdayRl));
        assertNull(ShadowDialog.getLatestDialog());

        click(profile.findViewById(R.id.chatTv));
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat receives the other user's id in the extra userId.
        assertEquals(2, chat.getLongExtra("userId", -1));
        click(profile.findViewById(R.id.more));
        // AppHost's report helper gets the profile's fragment manager, a tag and the success text
        // expected after reporting.
        report(profile.getSupportFragmentManager(), "tag", "举报成功！我们会及时进行处理\n");
    }
}
