/*
 * Registers the local user. On confirm, an empty nickname is refused with a toast. Otherwise one
 * new UserModel is written in a single Realm transaction, taking the id and face from the saved
 * init data and the nickname and gender from the form. It then opens MainActivity and closes
 * itself.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.InitDataResponse;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AppUtil;

import io.realm.Realm;

/**
 * Creates the stored user from a nickname and a gender, with the init data's id and face.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.nickEt)
    EditText nickEt;
    @BindView(R.id.maleRb)
    RadioButton maleRb;
    @BindView(R.id.confirmTv)
    TextView confirmTv;

    /**
     * Starts this screen from any context; it needs no extras.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because it looks up nickEt, maleRb and confirmTv in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.confirmTv)
    public void onViewClicked() {
        // The text is trimmed, so a nickname made only of spaces counts as empty and is refused.
        String nick = nickEt.getText().toString().trim();
        if (nick.equals("")) {
            showCustomToast("请输入昵称");
            return;
        }
        // AppUtil returns an empty InitDataResponse when none was saved, so this value is never
        // null.
        InitDataResponse initData = AppUtil.getInitDataResponse();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The object is created inside the transaction, and every setter below must run before
        // commitTransaction to be stored with it.
        UserModel userModel = realm.createObject(UserModel.class);
        userModel.setId(initData.getUniqueId());
        userModel.setHeadUrl(initData.getFace());
        userModel.setNick(nick);
        // Gender 1 is male, as MyFragment reads it.
        userModel.setGender(maleRb.isChecked() ? 1 : 2);
        userModel.setLabel("暂无");
        // Marks this record as the current user; log off in SettingActivity clears the same flag.
        userModel.setUser(true);
        realm.commitTransaction();
        MainActivity.jump(this);
        // Finishing after the jump means Back from MainActivity does not return to this form.
        finish();
    }
}
