/*
 * Realm-stored record that pairs a userId with a video URL and an image URL; Lombok supplies the
 * getters and setters.
 */
package com.obnolia.ja79ds.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DiscoverModel extends RealmObject {
    private long id;
    private long userId;
    private String videoUrl;
    private String imgUrl;
}
