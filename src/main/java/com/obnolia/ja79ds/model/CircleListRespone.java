package com.obnolia.ja79ds.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One circle post from the server: its author, its text and its images.
 */
@Getter
@Setter
public class CircleListRespone {
    private UserVo userVo;
    private CircleVo circleVo;
    private List<CircleResourceVo> circleResourceVos;
}
