/*
 * Shows a feedback form with a text field and a phone field. It checks the input when the send
 * button is tapped. Views are bound in onCreate, and both buttons go to onViewClicked.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.utils.StringUtils;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.sendTv)
    TextView sendTv;

    public static void jump(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context; a
        // non-Activity context can make startActivity throw.
        context.startActivity(new Intent(context , FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Checks run in order: blank feedback first, then the phone format. Input of only
                // spaces trims to "" and counts as empty, so the phone is not checked until
                // feedback text exists.
                if (feedbackEt.getText().toString().trim().equals("")) {
                    showCustomToast("请输入反馈意见");
                }else if (!StringUtils.isMobileNO(phoneEt.getText().toString().trim())) {
                    showCustomToast("请输入正确的手机号");
                }else {
                    // Only when both checks pass does it confirm with a toast and close the
                    // screen. A failed check keeps the screen open.
                    showCustomToast("已反馈");
                    finish();
                }
                break;
        }
    }
}
