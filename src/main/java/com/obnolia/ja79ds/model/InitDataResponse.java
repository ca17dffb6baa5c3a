/*
 * Plain holder, not a Realm object, for start-up values: URLs, two state ints, several id/sign/key
 * string groups and a unique id. Lombok generates the accessors.
 */
package com.obnolia.ja79ds.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InitDataResponse {

    /**
     * Starts as an empty string rather than null, unlike the other string fields.
     */
    private String staticUrl = "";
    private String protocolUrl;
    private int backState;
    private int forceState;
    private String imId;
    private String imSign;
    private String imKey;
    private String payId;
    private String paySign;
    private String payKey;
    private String weId;
    private String weSign;
    private String weKey;
    private long uniqueId;
    private String face;
    private String backFace;
    private String fileKey;

}
