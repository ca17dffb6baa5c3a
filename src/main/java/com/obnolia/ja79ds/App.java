package com.obnolia.ja79ds;

import android.app.Application;

import io.realm.Realm;

/**
 * Initialises Realm once per process, before any screen calls Realm.getDefaultInstance().
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
