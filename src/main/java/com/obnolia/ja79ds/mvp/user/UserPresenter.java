/*
 * Fetches user/list through BasePresenter.get and passes the parsed users, or the failure message,
 * to the view.
 */
package com.obnolia.ja79ds.mvp.user;

import com.google.gson.reflect.TypeToken;
import com.obnolia.ja79ds.model.UserVo;
import com.obnolia.ja79ds.mvp.BasePresenter;

import java.util.List;

/**
 * Loads the user list from the server.
 */
public class UserPresenter extends BasePresenter<UserView> {

    public UserPresenter(UserView view) {
        super(view);
    }

    public void getUserList() {
        // The anonymous TypeToken keeps List<UserVo> available to Gson at runtime.
        this.<List<UserVo>>get("user/list", new TypeToken<List<UserVo>>() {
        }.getType(), view::getListSuccess, view::getListFailed);
    }
}
