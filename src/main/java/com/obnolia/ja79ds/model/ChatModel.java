/*
 * Realm-stored chat entry holding its content, a userId, a chatId and a creation time; Lombok
 * generates the accessors.
 */
package com.obnolia.ja79ds.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChatModel extends RealmObject {
    private long id;
    private long chatId;
    private String content;
    private long userId;
    private long createTime;
}
