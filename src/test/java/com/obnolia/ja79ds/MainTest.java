/*
 * Drives MainActivity under Robolectric on top of AppHost's helpers. Each test stores user 1,
 * starts the home screen and checks one behaviour through its views, the Robolectric shadows and
 * the default Realm. The tab test recreates the activity, then walks the four tabs and checks
 * label colours, icon resources and which fragment is visible. The update-dialog test saves an
 * InitDataResponse through AppUtil before each start, so each new MainActivity reads it. The two
 * recording tests share record(): it registers a camera activity and CameraProvider, taps a view,
 * grants permissions and returns the capture request, whose result is then fed back with
 * receiveResult.
 */
package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.fragment.DiscoverFragment;
import com.obnolia.ja79ds.fragment.DynamicFragment;
import com.obnolia.ja79ds.fragment.MessageFragment;
import com.obnolia.ja79ds.fragment.MyFragment;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.utils.AppUtil;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The home screen's tabs, update dialog and cache, and recording a video. */
public class MainTest extends AppHost {
    /**
     * CameraProvider gives this path for every query, and the tests expect it back as the stored
     * card's video URL. It is also the key under which the issue test registers a thumbnail frame
     * with ShadowMediaMetadataRetriever.
     */
    private static final String VIDEO = "/sdcard/DCIM/video1.mp4";

    /** The camera's answer: a content Uri whose MediaStore path is VIDEO. */
    public static class CameraProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever projection the caller passes, and its one value fills only
            // the first column, so a query for a single path column gets VIDEO whatever the Uri,
            // selection or order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{VIDEO});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        /**
         * Writes play no part in the scenario: insert returns no Uri, and delete and update report
         * zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The user is stored before the activity starts, so it is already present when MainActivity is
     * created.
     */
    private static MainActivity main() {
        storeUser(1, "me", true);
        return start(intent(MainActivity.class));
    }

    @Test
    public void tabsSwitchTheFragmentsColoursAndIconsAfterARecreation() {
        storeUser(1, "me", true);
        // setup() takes the activity through creation to a resumed, visible state; the controller
        // is kept so the activity can be recreated below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting the message tab before recreation means a stale tab choice or duplicate
        // fragments carried over would fail the loop below.
        click(controller.get().findViewById(R.id.messageLl));
        // As after a rotation: the home screen starts again at discover, with its own fragments only.
        MainActivity main = controller.recreate().get();
        int[] tabs = {R.id.discoverLl, R.id.dynamicLl, R.id.messageLl, R.id.myLl};
        int[] labels = {R.id.discoverTv, R.id.dynamicTv, R.id.messageTv, R.id.myTv};
        int[] icons = {R.id.discoverIconTv, R.id.dynamicIconTv, R.id.messageIconTv, R.id.myIconTv};
        int[] selected = {R.mipmap.discover_p, R.mipmap.dynamic_p, R.mipmap.message_p, R.mipmap.my_p};
        int[] unselected = {R.mipmap.discover_n, R.mipmap.dynamic_n, R.mipmap.message_n, R.mipmap.my_n};
        Class<?>[] fragments = {DiscoverFragment.class, DynamicFragment.class, MessageFragment.class, MyFragment.class};
        // The order 1, 2, 3, 0 leaves discover, the tab the screen starts on, for last, so every
        // tab is reached by switching away from another one.
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(main.findViewById(tabs[tab]));
            for (int i = 0; i < 4; i++) {
                // The selected tab's label must be 0xFF1B1A33 and the other three 0xFFBBBBCA; for
                // example, at tab 2 only messageTv has the darker colour.
                assertEquals(i == tab ? 0xFF1B1A33 : 0xFFBBBBCA, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
                // getCreatedFromResId names the mipmap the icon background was loaded from, so the
                // selected tab must show its _p icon and the other three their _n icons.
                assertEquals(i == tab ? selected[i] : unselected[i], shadowOf(main.findViewById(icons[i]).getBackground()).getCreatedFromResId());
            }
            // Every fragment in the manager is checked, so a leftover fragment from before the
            // recreation would fail; only the fragment of the current tab's class may be visible.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                assertEquals(fragment.getClass() == fragments[tab], fragment.isVisible());
            }
        }
    }

    @Test
    public void updateDialogShowsOnlyAtBackStateOneAndStaysWhenForced() {
        // With no InitDataResponse saved yet, the first start must show no dialog.
        main();
        assertNull(ShadowDialog.getLatestDialog());
        // Back state 1 is the case that must show the dialog; the loop tries force state 1 first,
        // then 0.
        InitDataResponse init = new InitDataResponse();
        init.setBackState(1);
        for (int force : new int[]{1, 0}) {
            init.setForceState(force);
            // The response is saved before each start so that the new MainActivity reads it while
            // it is created.
            AppUtil.saveLoadDataResponse(init);
            MainActivity main = start(intent(MainActivity.class));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Only the non-forced dialog (force 0) may be cancelled.
            assertEquals(force == 0, shadowOf(dialog).isCancelable());
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            // The positive button must open the market page for this app's own application id.
            assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(main).getNextStartedActivity().getDataString());
            // After the button, a forced dialog stays open and a non-forced one closes.
            assertEquals(force == 1, dialog.isShowing());
        }
    }

    @Test
    public void resumeClearsTheCacheFolder() throws Exception {
        storeUser(1, "me", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The file sits inside myCache/clip, so checking that the parent is gone shows the whole
        // myCache folder was removed, not just the file.
        File cache = new File(controller.get().getCacheDir(), "myCache/clip");
        cache.mkdirs();
        assertTrue(new File(cache, "part.mp4").createNewFile());
        // Pausing and then resuming runs onResume again after the file exists, which is when the
        // folder must be cleared.
        controller.pause().resume();
        assertFalse(cache.getParentFile().exists());
    }

    /** Lets a camera app answer, taps the view and grants the permissions that it asks for. */
    private static ShadowActivity.IntentForResult record(Activity activity, int view) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Record";
        // This resolver entry makes the capture intent resolve to camera.Record in the package
        // manager.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        Robolectric.setupContentProvider(CameraProvider.class, "camera");
        click(activity.findViewById(view));
        // Permissions are answered after the tap, because the tap raises the request; the capture
        // intent is expected only once they are granted.
        answerPermissions(activity, true);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, request.intent.getAction());
        return request;
    }

    @Test
    public void issueButtonRecordsAVideoStoredAsACardWithAThumbnail() {
        MainActivity main = main();
        click(main.findViewById(R.id.issueTv));
        // A denied permission request must start no activity for a result.
        answerPermissions(main, false);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        ShadowActivity.IntentForResult request = record(main, R.id.issueTv);
        // The issue button's capture uses request code 1000.
        assertEquals(1000, request.requestCode);
        // Registers an 8x8 frame at time 1 for VIDEO, so the thumbnail step has a bitmap to write
        // to a non-empty file.
        ShadowMediaMetadataRetriever.addFrame(VIDEO, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The existing cards are counted first, so the assertions do not depend on what the Realm
        // already holds.
        int before = Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size();

        // A cancelled result must store no card.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size());

        // The result Uri uses the camera authority, so its path resolves through CameraProvider to
        // VIDEO.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://camera/video/1")));
        List<DiscoverModel> cards = Realm.getDefaultInstance().where(DiscoverModel.class).findAll();
        assertEquals(before + 1, cards.size());
        // The new card must be appended after the existing ones, at index before.
        DiscoverModel card = cards.get(before);
        assertEquals(VIDEO, card.getVideoUrl());
        assertEquals(1, card.getUserId());
        // The image URL must name a non-empty file written from the registered frame.
        assertTrue(new File(card.getImgUrl()).length() > 0);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discoverCoverRecordsAVideoShownWithTheCards() {
        MainActivity main = main();
        RecyclerView cards = main.findViewById(R.id.ddRlv);
        // Waits until the discover list holds 30 cards, so the later count of 31 shows exactly one
        // card added.
        idleUntil(() -> cards.getAdapter().getItemCount() == 30);
        ShadowActivity.IntentForResult request = record(main, R.id.coverIv);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://camera/video/1")));
        assertEquals(31, cards.getAdapter().getItemCount());
        // The new card is the 31st one stored, at index 30.
        DiscoverModel card = Realm.getDefaultInstance().where(DiscoverModel.class).findAll().get(30);
        assertEquals(VIDEO, card.getVideoUrl());
        // No frame is registered in this test, and the card recorded from the cover stores no
        // image URL.
        assertNull(card.getImgUrl());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
