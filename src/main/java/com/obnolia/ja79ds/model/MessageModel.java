/*
 * Realm row for one message thread: MessageFragment filters these rows by userId and opens a chat
 * with toUserId, and the timestamps and lastChatId are stored alongside.
 */
package com.obnolia.ja79ds.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MessageModel extends RealmObject {
    private long id;
    private long userId;
    private long toUserId;
    private long createTime;
    private long updateTime;
    private long lastChatId;
}
