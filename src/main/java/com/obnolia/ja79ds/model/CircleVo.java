package com.obnolia.ja79ds.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A circle post's text.
 */
@Getter
@Setter
public class CircleVo {
    private String content;
}
