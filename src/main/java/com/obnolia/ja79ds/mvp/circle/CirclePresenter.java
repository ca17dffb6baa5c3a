/*
 * Fetches circle/list through BasePresenter.get and passes the parsed posts, or the failure
 * message, to the view.
 */
package com.obnolia.ja79ds.mvp.circle;

import com.google.gson.reflect.TypeToken;
import com.obnolia.ja79ds.model.CircleListRespone;
import com.obnolia.ja79ds.mvp.BasePresenter;

import java.util.List;

/**
 * Loads the circle posts from the server.
 */
public class CirclePresenter extends BasePresenter<CircleView> {

    public CirclePresenter(CircleView view) {
        super(view);
    }

    public void getList() {
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds
        // CircleListRespone items.
        this.<List<CircleListRespone>>get("circle/list", new TypeToken<List<CircleListRespone>>() {
        }.getType(), view::getListSuccess, view::getListFailed);
    }
}
