package com.obnolia.ja79ds.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One user from the server's user list; birth is epoch milliseconds.
 */
@Getter
@Setter
public class UserVo {
    private long userId;
    private String nick;
    private int age;
    private Integer sex;
    private String city;
    private String face;
    private long birth;
}
