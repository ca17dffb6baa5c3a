package com.obnolia.ja79ds.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.obnolia.ja79ds.BuildConfig;
import com.obnolia.ja79ds.utils.AppUtil;

/**
 * Tells that a new version is out and opens the app's store page; when the update is forced
 * (forceState 1) it can't be cancelled and stays showing after its button.
 */
public class UpdateDialog {
    private final Activity activity;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        boolean force = AppUtil.getInitDataResponse().getForceState() == 1;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本已发布，请更新后使用")
                .setCancelable(!force)
                .setPositiveButton("立即更新", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
            if (!force) {
                dialog.dismiss();
            }
        });
    }
}
