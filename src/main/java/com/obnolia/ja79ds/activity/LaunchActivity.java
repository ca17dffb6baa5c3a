/*
 * Splash screen that shows the icon and loads startup data through ConfigPresenter, which reports
 * back through the ConfigView callbacks. If PROXY_SERVER_URL is empty, checkUrl first tests two
 * addresses, and the data load starts only on success. Otherwise the load starts at once. On
 * success the response is saved and the user goes to login or to the main screen. Failed loads are
 * retried with RESET_URL set, until the inherited failure counter passes 6.
 */
package com.obnolia.ja79ds.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.Constant;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.mvp.check_update.ConfigPresenter;
import com.obnolia.ja79ds.mvp.check_update.ConfigView;
import com.obnolia.ja79ds.utils.AppUtil;

public class LaunchActivity extends BaseActivity implements ConfigView {

    @BindView(R.id.iconIv)
    ImageView iconIv;
    /**
     * Created in onCreate before initUrl, because both paths of initUrl can reach
     * presenter.loadData.
     */
    private ConfigPresenter presenter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);

        Glide.with(this).load(R.mipmap.icon).into(iconIv);

        presenter = new ConfigPresenter(this);
        initUrl();
    }

    /**
     * 测试两个地址是否可行
     */
    private void initUrl() {
        if (Constant.PROXY_SERVER_URL.equals("")) {
            checkUrl("https://cdn-one.example/icon/1580829645334-100-79-1.jpg", "https://cdn-two.example/icon/1580829645442-100-79-1.jpg", new BaseActivity.RequestListener() {
                @Override
                public void success() {
                    Log.e("BaseActivity", "success: ");
                    initView();
                }

                @Override
                public void fail() {
                    // The fail path only logs, so no data load starts and the screen stays on the
                    // splash.
                    Log.e("BaseActivity", "fail: ");
                }
            });
        } else {
            initView();
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    private void initView() {
        presenter.loadData();
    }

    @Override
    public void getDataSuccess(InitDataResponse response) {
        AppUtil.saveLoadDataResponse(response);
        next();
    }

    @Override
    public void getDataFailed(String msg) {
        // checkUrlTimes is inherited and increases with each failure. If it starts at 0, failures
        // one to six retry, and the seventh failure stops here with no further navigation.
        checkUrlTimes++;
        if (checkUrlTimes > 6) {//多次失败后放弃重试
            return;
        }
        // Sets the shared RESET_URL flag in Constant before the retry.
        Constant.RESET_URL = true;
        initView();
    }

    private void next() {
        // A null user from UserUtil selects the login path. Any stored user goes straight to the
        // main screen.
        if (UserUtil.getUser() == null) {
            // The Handler is created on the main thread here, so after the 2000 ms delay the login
            // screen opens and the splash closes. This delay applies only on the login path.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.jump(LaunchActivity.this);
                    finish();
                }
            }, 2000);
        } else {
            MainActivity.jump(LaunchActivity.this);
            finish();
        }
    }
}
