/*
 * Drives SettingActivity the way the app reaches it, from the my tab's more button, along with
 * FeedbackActivity and WebActivity. settings() keeps the stored user, the MainActivity and the
 * for-result request in fields. The logout test needs them to hand the settings screen's result
 * back to that same MainActivity and check that it closes. The web test saves a protocol URL on
 * AppHost's base address before opening settings, and it also fetches that page over HTTP.
 */
package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.ja79ds.activity.FeedbackActivity;
import com.obnolia.ja79ds.activity.LoginActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.activity.SettingActivity;
import com.obnolia.ja79ds.activity.WebActivity;
import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AppUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Settings, feedback and the web page. */
public class SettingTest extends AppHost {
    private UserModel me;
    private MainActivity main;
    private ShadowActivity.IntentForResult request;

    /** Opens settings from the my tab, as MyFragment does. */
    private SettingActivity settings() {
        // The user is stored only once, so the logout loop's second pass acts on the same object
        // whose flag the first pass checked.
        if (me == null) {
            me = storeUser(1, "me", true);
        }
        main = start(intent(MainActivity.class));
        click(main.findViewById(R.id.myLl));
        click(main.findViewById(R.id.more));
        // The request is kept so the settings result can later be delivered back to main.
        request = shadowOf(main).getNextStartedActivityForResult();
        return start(request.intent);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void settingsRowsOpenTheWebPagesAndFeedbackAndShowTheVersion() throws Exception {
        InitDataResponse init = new InitDataResponse();
        // Saved before settings open, so that the agreement page loads this URL.
        init.setProtocolUrl(base + "protocol.html");
        AppUtil.saveLoadDataResponse(init);
        SettingActivity settings = settings();
        // 1.0.1 is the version name the settings screen must show.
        assertEquals("1.0.1", ((TextView) settings.findViewById(R.id.versionName)).getText().toString());

        click(settings.findViewById(R.id.privacyPolicyRl));
        // For the privacy row only the title extra is checked; the agreement row is then started
        // to check its title and the URL it loads.
        assertEquals("隐私政策", next(settings, WebActivity.class).getStringExtra("title"));
        click(settings.findViewById(R.id.userAgreementRl));
        WebActivity web = start(next(settings, WebActivity.class));
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.titleTextZz)).getText().toString());
        assertEquals(base + "protocol.html", shadowOf((WebView) web.findViewById(R.id.webViewzz)).getLastLoadedUrl());
        // Fetches the same page over HTTP to check that it is served with status 200 as HTML.
        HttpURLConnection page = (HttpURLConnection) new URL(base + "protocol.html").openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        click(web.findViewById(R.id.backTextZz));
        // The back text must finish the web page.
        assertTrue(web.isFinishing());

        click(settings.findViewById(R.id.feedbackRL));
        next(settings, FeedbackActivity.class);
        // Back closes settings but must leave the main screen underneath running.
        click(settings.findViewById(R.id.backTv));
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutAndLogOffReturnToLoginAndCloseMain() {
        // Both buttons must lead to login and finish settings; afterwards the user's flag stays
        // true after logout and is false after log off.
        for (int id : new int[]{R.id.logoutTv, R.id.logoffTv}) {
            SettingActivity settings = settings();
            click(settings.findViewById(id));
            next(settings, LoginActivity.class);
            assertTrue(settings.isFinishing());
            assertEquals(id == R.id.logoutTv, me.isUser());
            // Settings' result code and intent are passed to main, which must finish in response.
            shadowOf(main).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void feedbackRefusesBlankTextAndAWrongPhoneNumber() {
        FeedbackActivity feedback = start(intent(FeedbackActivity.class));
        EditText text = feedback.findViewById(R.id.feedbackEt);
        EditText phone = feedback.findViewById(R.id.phoneEt);
        phone.setText("13800138000");
        // Text of only spaces is refused first, even with a valid phone number.
        text.setText(" ");
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        text.setText("视频加载有点慢");
        // 12800138000 fails the rule that the second digit is 3 to 9, the same case as in
        // RulesTest.
        phone.setText("12800138000");
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        phone.setText("13800138000");
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("已反馈", ShadowToast.getTextOfLatestToast());
        // Only a send that passes both checks finishes the screen.
        assertTrue(feedback.isFinishing());
    }
}
