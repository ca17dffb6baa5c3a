/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (not served by any registry here):
 * emits true only when every permission asked for is granted; from an activity it asks for
 * the missing ones, so that a later request can pass.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && mContext instanceof Activity) {
            ((Activity) mContext).requestPermissions(missing.toArray(new String[0]), 0);
        }
        return Observable.just(missing.isEmpty());
    }
}
