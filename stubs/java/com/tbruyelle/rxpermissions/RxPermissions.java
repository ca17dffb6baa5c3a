/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (not served by any registry here):
 * emits once, true when every permission asked for is granted and false when any is denied.
 * It answers at once when all are granted already; else it asks for the missing ones through
 * the activity's result registry and answers after the person's reply.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.subjects.AsyncSubject;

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
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        AsyncSubject<Boolean> granted = AsyncSubject.create();
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) mContext).getActivityResultRegistry().register("RxPermissions",
                new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                    launcher.get().unregister();
                    granted.onNext(!results.isEmpty() && !results.containsValue(false));
                    granted.onCompleted();
                }));
        launcher.get().launch(missing.toArray(new String[0]));
        return granted;
    }
}
