package com.obnolia.ja79ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.ja79ds.activity.LoginActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.activity.RegisterActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consent, login and register, and the server's pictures for a new user. */
public class LoginTest extends AppHost {

    private static LoginActivity login() {
        return start(intent(LoginActivity.class));
    }

    /** Checks that the latest dialog shows the text, answers it, and returns the checkbox state. */
    private static boolean answerText(CheckBox checkbox, int text, int answer) {
        // The answer dialog opens on top of the consent dialog, so the latest dialog is the one
        // the link just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(checkbox.getContext().getString(text), ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        click(dialog.findViewById(answer));
        assertFalse(dialog.isShowing());
        return checkbox.isChecked();
    }

    @Test
    public void consentLinksShowTheTextsWhoseAnswersSetTheCheckbox() {
        LoginActivity login = login();
        CheckBox checkbox = login.findViewById(R.id.checkbox);
        // Starting login shows the consent dialog at once, so it is the latest dialog right after
        // start.
        Dialog pp = ShadowDialog.getLatestDialog();
        TextView content = pp.findViewById(R.id.contentTv);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Two links: the first opens the user agreement and the second the privacy text, as the
        // answers below confirm.
        assertEquals(2, links.length);

        links[0].onClick(content);
        assertTrue(answerText(checkbox, R.string.userAgreement, R.id.agreeTv));
        links[1].onClick(content);
        assertFalse(answerText(checkbox, R.string.privacyPolice, R.id.disagreeTv));
        // Confirming the consent dialog ticks the checkbox even after a disagree cleared it, and
        // closes the dialog.
        click(pp.findViewById(R.id.confirmTv));
        assertTrue(checkbox.isChecked());
        assertFalse(pp.isShowing());

        // The login screen's own privacy and agreement views open the same texts, and their
        // answers set the tick the same way.
        click(login.findViewById(R.id.privacyPolicy));
        assertFalse(answerText(checkbox, R.string.privacyPolice, R.id.disagreeTv));
        click(login.findViewById(R.id.userAgreement));
        assertTrue(answerText(checkbox, R.string.userAgreement, R.id.agreeTv));
    }

    @Test
    public void loginNeedsTheTickThenOpensRegisterOrMain() {
        LoginActivity login = login();
        click(login.findViewById(R.id.loginTv));
        // Without the tick, login shows one toast and starts nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.loginTv));
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // With no stored user, login opens register and finishes; with a stored user, it opens
        // main and stays open.
        assertTrue(login.isFinishing());

        storeUser(1, "me", true);
        login = login();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.loginTv));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesABlankNickThenStoresTheUserAndOpensMain() {
        // The init data is stored directly, so register takes its id, 777, and its head URL, base
        // + face.png, from it.
        InitDataResponse init = new InitDataResponse();
        init.setUniqueId(777);
        init.setFace(base + "face.png");
        AppUtil.saveLoadDataResponse(init);
        LoginActivity login = login();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.loginTv));
        RegisterActivity register = start(shadowOf(login).getNextStartedActivity());

        ((EditText) register.findViewById(R.id.nickEt)).setText("  ");
        click(register.findViewById(R.id.confirmTv));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // A blank nick is refused, so no user is stored.
        assertNull(UserUtil.getUser());

        ((EditText) register.findViewById(R.id.nickEt)).setText("小明");
        ((RadioButton) register.findViewById(R.id.femaleRb)).setChecked(true);
        click(register.findViewById(R.id.confirmTv));
        UserModel user = UserUtil.getUser();
        assertEquals(777, user.getId());
        assertEquals(base + "face.png", user.getHeadUrl());
        assertEquals("小明", user.getNick());
        // The female button gives gender 2, and the label defaults to 暂无.
        assertEquals(2, user.getGender());
        assertEquals("暂无", user.getLabel());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void newUserFromTheStartSeesTheServersPictures() {
        // Nothing is stored at the start, so LaunchActivity leads to login.
        LoginActivity login = startTheApp();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.loginTv));
        RegisterActivity register = start(shadowOf(login).getNextStartedActivity());
        ((EditText) register.findViewById(R.id.nickEt)).setText("小明");
        click(register.findViewById(R.id.confirmTv));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(register).getNextStartedActivity()).setup();
        RecyclerView cards = main.get().findViewById(R.id.ddRlv);
        idleUntil(() -> cards.getAdapter().getItemCount() == 30);
        ImageView cover = main.get().findViewById(R.id.coverIv);
        idleUntil(() -> cover.getDrawable() != null);

        // Opening a chat from the first card sets up the thread whose row and head picture the
        // messages list shows below.
        click(item(cards, 0, R.id.chatTv));
        start(shadowOf(main.get()).getNextStartedActivity());
        // Main is paused and resumed as it would be on returning from the chat.
        main.pause().resume();
        click(main.get().findViewById(R.id.messageLl));
        ImageView head = (ImageView) item(main.get().findViewById(R.id.mRlv), 0, R.id.headIv);
        idleUntil(() -> head.getDrawable() != null);

        click(main.get().findViewById(R.id.dynamicLl));
        RecyclerView posts = main.get().findViewById(R.id.dRlv);
        idleUntil(() -> posts.getAdapter().getItemCount() > 0);
        ImageView picture = (ImageView) item(posts, 0, R.id.dynamicIv);
        idleUntil(() -> picture.getDrawable() != null);
    }
}
