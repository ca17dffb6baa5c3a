/*
 * Callbacks for the config load: the parsed init data, or a failure message.
 */
package com.obnolia.ja79ds.mvp.check_update;

import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.mvp.BaseView;

public interface ConfigView extends BaseView {
    void getDataSuccess(InitDataResponse response);

    void getDataFailed(String msg);
}
