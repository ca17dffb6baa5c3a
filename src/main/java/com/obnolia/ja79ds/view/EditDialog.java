/*
 * Inflates the edit dialog layout into this frame, sets its title text, and exposes the text field
 * and confirm view so the caller can read the entry and handle the confirm tap.
 */
package com.obnolia.ja79ds.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolia.ja79ds.R;

/**
 * A dialog's view with a title, one text field and confirm.
 */
public class EditDialog extends FrameLayout {
    public EditText contentEt;
    public TextView confirmTv;

    public EditDialog(Context context, String title) {
        super(context);
        inflate(context, R.layout.dialog_edit, this);
        ((TextView) findViewById(R.id.titleTv)).setText(title);
        contentEt = findViewById(R.id.contentEt);
        confirmTv = findViewById(R.id.confirmTv);
    }
}
