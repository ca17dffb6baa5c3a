/*
 * Realm-stored user profile: MyFragment reads its nick, headUrl, id, gender, birthday, city and
 * label, and MessageFragment filters messages by its id.
 */
package com.obnolia.ja79ds.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserModel extends RealmObject {

    private long id;
    private String nick;
    private String headUrl;
    private String city;
    private String birthday;
    private int gender;
    private String phone;
    private boolean user;
    private String label;
    private int age;
}
