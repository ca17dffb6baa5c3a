package com.obnolia.ja79ds.constant;

/**
 * Server addresses. The presenters call PROXY_SERVER_URL while it is set and RESET_URL is not,
 * else BASE_URL.
 */
public class Constant {
    /**
     * Empty as shipped, so LaunchActivity probes its two addresses before loading.
     */
    public static String PROXY_SERVER_URL = "";
    /**
     * Set by LaunchActivity after a failed load, so the next load goes to BASE_URL.
     */
    public static boolean RESET_URL = false;
    /**
     * The server's address: the API stand-in on this machine.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";
}
