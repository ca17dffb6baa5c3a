package com.obnolia.ja79ds.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One image of a circle post.
 */
@Getter
@Setter
public class CircleResourceVo {
    private String url;
}
