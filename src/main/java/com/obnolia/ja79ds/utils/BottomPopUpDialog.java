/*
 * Builds a list dialog in code. onCreateView makes one centred, padded text row for each entry of
 * dialogData, and onStart pins the window to the bottom edge at full width. The nested Builder
 * fills the dialog's fields and shows it, so the data and the listener must be set before show.
 * Tapping a row passes its text to the listener, and the dialog dismisses itself only when
 * callBackDismiss is set.
 */
package com.obnolia.ja79ds.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Lists its items at the bottom of the screen; a tap hands the item to the listener.
 */
public class BottomPopUpDialog extends DialogFragment {
    private String[] dialogData;
    /**
     * When false, the dialog stays open after a tap and the caller has to dismiss it.
     */
    private boolean callBackDismiss;
    private BottomPopDialogOnClickListener listener;

    public interface BottomPopDialogOnClickListener {
        void onDialogClick(String item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 15dp is converted to pixels once and used on all four sides of every row; at density 2.0
        // that is 30px.
        int padding = ScreenUtil.dip2px(getContext(), 15);
        for (String item : dialogData) {
            TextView itemTv = new TextView(getContext());
            itemTv.setText(item);
            itemTv.setTextColor(Color.parseColor("#1B1A33"));
            itemTv.setTextSize(16);
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setPadding(padding, padding, padding, padding);
            itemTv.setOnClickListener(v -> {
                // The listener gets the row's text, not its position, so two equal entries reach
                // it identically.
                listener.onDialogClick(item);
                if (callBackDismiss) {
                    dismiss();
                }
            });
            list.addView(itemTv);
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog and its window exist; the gravity and the MATCH_PARENT
        // width make it span the screen's bottom edge.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        /**
         * Each Builder owns one dialog instance; its setters write that dialog's private fields
         * directly and return the builder for chaining.
         */
        private final BottomPopUpDialog dialog = new BottomPopUpDialog();

        public Builder setDialogData(String[] dialogData) {
            dialog.dialogData = dialogData;
            return this;
        }

        public Builder setCallBackDismiss(boolean callBackDismiss) {
            dialog.callBackDismiss = callBackDismiss;
            return this;
        }

        public Builder setItemOnListener(BottomPopDialogOnClickListener listener) {
            dialog.listener = listener;
            return this;
        }

        public BottomPopUpDialog show(FragmentManager manager, String tag) {
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
