package com.obnolia.ja79ds.utils;

import com.obnolia.ja79ds.model.InitDataResponse;

/**
 * Keeps the init data that LaunchActivity loaded, for the rest of the process.
 */
public class AppUtil {
    private static InitDataResponse initDataResponse;

    public static void saveLoadDataResponse(InitDataResponse response) {
        initDataResponse = response;
    }

    /**
     * The saved init data, or an empty one (staticUrl "") before any was saved.
     */
    public static InitDataResponse getInitDataResponse() {
        return initDataResponse == null ? new InitDataResponse() : initDataResponse;
    }
}
