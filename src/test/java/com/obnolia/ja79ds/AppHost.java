package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import com.obnolia.ja79ds.activity.LaunchActivity;
import com.obnolia.ja79ds.constant.Constant;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AppUtil;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the tests and the start: the API stand-in on a free port of this machine,
 * the app's addresses pointed at it, and the main looper run as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected HttpServer server;
    protected String base;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Constant.PROXY_SERVER_URL = base;
        Constant.BASE_URL = base;
        Constant.RESET_URL = false;
        AppUtil.saveLoadDataResponse(null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper, its clock and the background threads until done, for 20 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static Intent intent(Class<?> clazz) {
        return new Intent(RuntimeEnvironment.getApplication(), clazz);
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(clazz, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts LaunchActivity as Android would, waits for the screen that it opens, and starts that. */
    public static <T extends Activity> T startTheApp() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** The texts that a person sees under the view: labels, entries and hints. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static UserModel storeUser(long id, String nick, boolean user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel userModel = realm.createObject(UserModel.class);
        userModel.setId(id);
        userModel.setNick(nick);
        userModel.setUser(user);
        realm.commitTransaction();
        return userModel;
    }

    /** Taps the first reason in the report dialog under the tag and checks its toast and close. */
    protected static void report(FragmentManager manager, String tag, String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup reasons = (ViewGroup) manager.findFragmentByTag(tag).getView();
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.jubao).length, reasons.getChildCount());
        click(reasons.getChildAt(0));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(manager.findFragmentByTag(tag));
    }

    /** The list's row at that position, scrolled into sight, or its child of that id. */
    protected static View item(RecyclerView list, int position, int child) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return child == 0 ? row : row.findViewById(child);
    }

    /** Answers the permission dialog that the activity opened last, as the person would: grants all, or denies the last. */
    protected static void answerPermissions(Activity activity, boolean grantAll) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        shadowOf(activity).clearNextStartedActivities();
        String[] permissions = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            if (grantAll || i < permissions.length - 1) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
