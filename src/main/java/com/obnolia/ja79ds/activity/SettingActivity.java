/*
 * Shows the settings list with the build's version name and handles each row's click by view id.
 * Back closes the screen. The agreement and privacy rows open the web screen with the init data's
 * protocol address, and feedback opens its own screen. Logout and log off both set RESULT_OK, open
 * the login screen and finish.
 */
package com.obnolia.ja79ds.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja79ds.BuildConfig;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.utils.AppUtil;

import io.realm.Realm;

/**
 * Settings, started by MyFragment for a result: RESULT_OK after logout or log off, so MyFragment
 * closes MainActivity.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.userAgreementRl)
    RelativeLayout userAgreementRl;
    @BindView(R.id.privacyPolicyRl)
    RelativeLayout privacyPolicyRl;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.logoutTv)
    TextView logoutTv;
    @BindView(R.id.logoffTv)
    TextView logoffTv;
    @BindView(R.id.feedbackRL)
    RelativeLayout feedbackRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        versionName.setText(BuildConfig.VERSION_NAME);
    }

    @OnClick({R.id.backTv, R.id.userAgreementRl, R.id.privacyPolicyRl, R.id.logoutTv, R.id.logoffTv, R.id.feedbackRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.userAgreementRl:
                // The agreement and privacy rows load the same protocol address; only the title
                // passed along differs.
                WebActivity.jump(this, AppUtil.getInitDataResponse().getProtocolUrl(), "用户协议");
                break;
            case R.id.privacyPolicyRl:
                WebActivity.jump(this, AppUtil.getInitDataResponse().getProtocolUrl(), "隐私政策");
                break;
            case R.id.logoffTv:
                // The stored user stops being the user, so the next login registers anew; then logs out.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // A Realm object may only be changed between beginTransaction and
                // commitTransaction, so the flag change is wrapped in them.
                UserUtil.getUser().setUser(false);
                realm.commitTransaction();
            // Reached directly, or from logoffTv, which has no break, so both paths share the
            // result and the jump to login.
            case R.id.logoutTv:
                // The result is set before finish, so the screen that started this one receives
                // RESULT_OK when it closes.
                setResult(RESULT_OK);
                LoginActivity.jump(this);
                finish();
                break;
            case R.id.feedbackRL:
                FeedbackActivity.jump(this);
                break;
        }
    }
}
