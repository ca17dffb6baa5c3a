/*
 * Callbacks for the circle list load: the parsed posts, or a failure message.
 */
package com.obnolia.ja79ds.mvp.circle;

import com.obnolia.ja79ds.model.CircleListRespone;
import com.obnolia.ja79ds.mvp.BaseView;

import java.util.List;

public interface CircleView extends BaseView {
    void getListSuccess(List<CircleListRespone> list);

    void getListFailed(String msg);
}
