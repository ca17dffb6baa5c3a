/*
 * Shows a screen for posting text, with cancel and publish buttons. Publishing only needs the text
 * to be non-blank. It then shows a toast and closes the screen.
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

public class IssueActivity extends BaseActivity {

    @BindView(R.id.cancelText_x)
    TextView cancelTextX;
    @BindView(R.id.issueText_x)
    TextView issueTextX;
    @BindView(R.id.issueEdit_x)
    EditText issueEditX;

    public static void jump(Context context){
        // Starts the screen without FLAG_ACTIVITY_NEW_TASK, so an Activity context is expected.
        context.startActivity(new Intent(context,IssueActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancelText_x, R.id.issueText_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelText_x://取消
                finish();
                break;
            case R.id.issueText_x://发布
                // Trimming makes whitespace-only input count as blank. For example, "  " becomes
                // "" and shows the blank-content toast without closing the screen.
                if (issueEditX.getText().toString().trim().equals("")) {
                    showCustomToast("不能发布空白内容");
                }else {
                    showCustomToast("发布成功");
                    finish();
                }
                break;
        }
    }
}
