package com.obnolia.ja79ds.mvp.check_update;

import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.mvp.BasePresenter;

/**
 * Loads the init data from the server's config path.
 */
public class ConfigPresenter extends BasePresenter<ConfigView> {

    public ConfigPresenter(ConfigView view) {
        super(view);
    }

    public void loadData() {
        this.<InitDataResponse>get("config", InitDataResponse.class, view::getDataSuccess, view::getDataFailed);
    }
}
