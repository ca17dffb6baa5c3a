/*
 * Inflates the text dialog layout into itself and looks up its four views. Callers set the title
 * and body through the two setters and attach their own click handling to the public agree and
 * disagree views.
 */
package com.obnolia.ja79ds.utils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolia.ja79ds.R;

/**
 * A dialog's view with a title, a scrolling text, disagree and agree.
 */
public class TextDialog extends FrameLayout {
    public TextView agreeTv;
    public TextView disagreeTv;
    /**
     * Title and body stay private, so they change only through setTitle and setContentStr.
     */
    private TextView titleTv;
    private TextView contentTv;

    public TextDialog(Context context) {
        super(context);
        inflate(context, R.layout.dialog_text, this);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        agreeTv = findViewById(R.id.agreeTv);
        disagreeTv = findViewById(R.id.disagreeTv);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContentStr(String content) {
        contentTv.setText(content);
    }
}
