package com.obnolia.ja79ds.utils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolia.ja79ds.R;

/**
 * The consent dialog's view: the text with its two links, disagree and agree.
 */
public class PPDialog extends FrameLayout {
    public TextView contentTv;
    public TextView dismissTv;
    public TextView confirmTv;

    public PPDialog(Context context) {
        super(context);
        inflate(context, R.layout.dialog_pp, this);
        contentTv = findViewById(R.id.contentTv);
        dismissTv = findViewById(R.id.dismissTv);
        confirmTv = findViewById(R.id.confirmTv);
    }
}
