/*
 * Fetches the stored UserModel whose "user" field is true on every getUser call, replacing
 * whatever setUser last stored; it is null when no row matches.
 */
package com.obnolia.ja79ds.constant;

import com.obnolia.ja79ds.model.UserModel;

import io.realm.Realm;

public class UserUtil {
    private static UserModel user;

    public static UserModel getUser() {
        user = Realm.getDefaultInstance().where(UserModel.class).equalTo("user", true).findFirst();
        return user;
    }

    public static void setUser(UserModel user) {
        UserUtil.user = user;
    }
}
