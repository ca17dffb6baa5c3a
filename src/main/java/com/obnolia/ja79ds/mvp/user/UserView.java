/*
 * Callbacks for the user list load: the parsed users, or a failure message.
 */
package com.obnolia.ja79ds.mvp.user;

import com.obnolia.ja79ds.model.UserVo;
import com.obnolia.ja79ds.mvp.BaseView;

import java.util.List;

public interface UserView extends BaseView {
    void getListSuccess(List<UserVo> userList);

    void getListFailed(String msg);
}
