/*
 * Shows the login screen: a header image loaded from the server's static address, an agreement
 * checkbox, two text links and a login button. On creation it binds the views, loads the image and
 * at once opens a non-cancelable notice dialog whose two inline links open the showPrivacyPolicy
 * and showUserAgreement dialogs. Each of these dialogs ends by setting the checkbox: the agree or
 * confirm button ticks it and the other button clears it. The login button only moves on when the
 * box is ticked, going to the main screen if a user is stored and to registration otherwise.
 */
package com.obnolia.ja79ds.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.utils.AppUtil;
import com.obnolia.ja79ds.utils.PPDialog;
import com.obnolia.ja79ds.utils.TextDialog;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.loginIv)
    ImageView loginIv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.userAgreement)
    TextView userAgreement;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    /**
     * Opens this screen with a plain intent that carries no extras, so nothing about the caller is
     * passed in.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparent();
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist, and must come before initView and
        // showPPUA, which use loginIv and checkbox.
        ButterKnife.bind(this);

        initView();

        // The notice dialog opens on every creation of this activity, whatever the checkbox held
        // before.
        showPPUA();

    }

    /**
     * Builds the consent notice: the body text in PPDialog's content view with the two clickable,
     * theme-coloured link spans appended between fixed strings, then shows it in a dialog that
     * only its own two buttons can close.
     */
    private void showPPUA() {
        SpannableStringBuilder privacySpannable = new SpannableStringBuilder("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        SpannableStringBuilder userSpannable = new SpannableStringBuilder("\u300a\u7528\u6237\u534f\u8bae\u300b");
        // Each spannable gets its own colour span: once both are appended into the same text, one
        // span instance could cover only one of the two ranges.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.theme));
        // The click span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE
        // keeps text later appended beside it from joining the link.
        privacySpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showPrivacyPolicy();
            }
        }, 0, privacySpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        userSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showUserAgreement();
            }
        }, 0, userSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpannable.setSpan(foregroundColorSpan, 0, privacySpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userSpannable.setSpan(foregroundColorSpan1, 0, userSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        PPDialog ppDialog = new PPDialog(this);
        ppDialog.contentTv.setText("\u8bf7\u4f60\u52a1\u5fc5\u5ba1\u614e\u9605\u8bfb\u3001\u91cd\u590d\u7406\u89e3\u201c\u7528\u6237\u534f\u8bae\u201d\u548c\u201c\u9690\u79c1\u653f\u7b56\u201d\u5404\u6761\u6b3e\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\uff1a\u4e3a\u4e86\u5411\u4f60\u63d0\u4f9b\u5373\u65f6\u901a\u8baf\u3001\u5185\u5bb9\u5206\u4eab\u7b49\u670d\u52a1\uff0c\u6211\u4eec\u9700\u8981\u6536\u96c6\u7684\u8bbe\u5907\u4fe1\u606f\u3001\u64cd\u4f5c\u65e5\u5fd7\u7b49\u4e2a\u4eba\u4fe1\u606f\u3002\u4f60\u53ef\u4ee5\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u67e5\u770b\uff0c\u5220\u9664\u4e2a\u4eba\u4fe1\u606f\u3002\u4f60\u53ef\u9605\u8bfb");
        ppDialog.contentTv.append(userSpannable);
        ppDialog.contentTv.append("\u548c");
        ppDialog.contentTv.append(privacySpannable);
        ppDialog.contentTv.append("\u4e86\u89e3\u8be6\u7ec6\u4fe1\u606f\u3002\u5982\u4f60\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // the links would not open their dialogs.
        ppDialog.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Not cancelable: back and outside taps do nothing, so the dialog stays until one of its
        // two buttons is pressed.
        AlertDialog ppuaDia = new AlertDialog.Builder(this)
                .setView(ppDialog)
                .setCancelable(false).create();
        // A transparent window background means only the PPDialog view's own drawing shows, not
        // the default dialog window background.
        ppuaDia.getWindow().setBackgroundDrawableResource(R.color.transparency);
        // Declining clears the checkbox and confirming ticks it. Either way only this dialog
        // closes; a link dialog opened from it is a separate dialog with its own buttons.
        ppDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(false);
                ppuaDia.dismiss();
            }
        });
        ppDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                ppuaDia.dismiss();
            }
        });
        ppuaDia.show();

    }

    /**
     * Shows the R.string.privacyPolice text in a non-cancelable TextDialog. Agreeing ticks the
     * checkbox and disagreeing clears it, overwriting any earlier choice. When opened from a link
     * in the notice, the notice stays open beneath it.
     */
    private void showPrivacyPolicy() {

        TextDialog textDialog = new TextDialog(this);
        textDialog.setTitle("\u9690\u79c1\u653f\u7b56");
        textDialog.setContentStr(getResources().getString(R.string.privacyPolice));
        AlertDialog ppAlert = new AlertDialog.Builder(this)
                .setView(textDialog)
                .setCancelable(false).create();
        ppAlert.getWindow().setBackgroundDrawableResource(R.color.transparency);

        textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                ppAlert.dismiss();
            }
        });
        textDialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(false);
                ppAlert.dismiss();
            }
        });

        ppAlert.show();
    }

    /**
     * Same flow as showPrivacyPolicy but with the R.string.userAgreement text; its result likewise
     * overwrites the checkbox state.
     */
    private void showUserAgreement() {

        TextDialog textDialog = new TextDialog(this);
        textDialog.setTitle("\u7528\u6237\u534f\u8bae");
        textDialog.setContentStr(getResources().getString(R.string.userAgreement));
        AlertDialog suAlert = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(textDialog).create();
        suAlert.getWindow().setBackgroundDrawableResource(R.color.transparency);

        textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                suAlert.dismiss();
            }
        });
        textDialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(false);
                suAlert.dismiss();
            }
        });

        suAlert.show();
    }

    /**
     * Builds the header image address by appending a fixed relative path to the static base from
     * the init-data response. Nothing is inserted between the two, so the base has to end with a
     * path separator.
     */
    private void initView() {
        Glide.with(this)
                .load(AppUtil.getInitDataResponse().getStaticUrl() + "upload/100-79/15901402590564337.png")
                .into(loginIv);

    }

    /**
     * Handles the three clickable views wired in LoginActivity_ViewBinding; the two link views
     * reopen the same dialogs that the notice's inline links open.
     */
    @OnClick({R.id.loginTv, R.id.userAgreement, R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginTv:
                // Login requires the agreement checkbox to be ticked
                if (checkbox.isChecked()) {
                    // A stored user goes straight to the main screen and this activity stays on
                    // the back stack. With no user it moves to registration and finishes, so back
                    // does not return here.
                    if (UserUtil.getUser() != null) {
                        MainActivity.jump(this);
                    } else {
                        RegisterActivity.jump(this);
                        finish();
                    }
                } else {
                    // With the box unticked nothing navigates; a toast is shown instead.
                    showCustomToast("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56");
                }
                break;
            case R.id.userAgreement:
                showUserAgreement();
                break;
            case R.id.privacyPolicy:
                showPrivacyPolicy();
                break;
        }
    }
}
