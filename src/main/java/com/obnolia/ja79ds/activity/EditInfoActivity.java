/*
 * Shows a user's profile from Realm and, when that user is the one UserUtil.getUser returns, lets
 * each field be edited in place. initView loads the UserModel by the id extra and fills the views.
 * onViewClicked opens a picker or dialog for the tapped field, writes the result to the UserModel
 * in a Realm transaction and refreshes the matching view. The avatar is chosen through an image
 * picker started with request code 100, and onActivityResult handles the returned file. The Realm
 * opened in initView is closed in onDestroy, so initView must run in onCreate before any click or
 * result can arrive.
 */
package com.obnolia.ja79ds.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AgeUtils;
import com.obnolia.ja79ds.utils.BottomPopUpDialog;
import com.obnolia.ja79ds.utils.Glide4Engine;
import com.obnolia.ja79ds.view.DatePickerDialog;
import com.obnolia.ja79ds.view.EditDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;

public class EditInfoActivity extends BaseActivity {


    /**
     * Opens the profile of the UserModel with this id. Without the extra, id is -1.
     */
    public static void jump(Context context, long id){
        Intent intent=new Intent(context,EditInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.chatTv)
    TextView chatTv;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.sexRl)
    RelativeLayout sexRl;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.birthdayRl)
    RelativeLayout birthdayRl;
    @BindView(R.id.constellationTv)
    TextView constellationTv;
    @BindView(R.id.cityRl)
    RelativeLayout cityRl;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.labelRl)
    RelativeLayout labelRl;
    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.more)
    TextView more;

    private long id;
    private Realm realm;
    private UserModel user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window transparent and the status-bar text dark, then hides the action bar
        // before binding, so the layout draws under the status bar without a title bar.
        setTransparent();
        setStatusBarTextBlack();
        setContentView(R.layout.activity_editinfo);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in initView. The managed user cannot be used after this.
        realm.close();
    }

    private void initView(){
        id=getIntent().getLongExtra("id",-1);
        realm=Realm.getDefaultInstance();
        // Every edit below writes through this managed object, so changes persist once each
        // transaction commits.
        user = realm.where(UserModel.class).equalTo("id",id).findFirst();
        Glide.with(this).load(user.getHeadUrl()).into(headIv);
        nameTv.setText(user.getNick());
        idTv.setText(user.getId()+"");
        // A gender value of 1 shows the male label. Any other value, 0 included, shows the female
        // label.
        sexTv.setText((user.getGender()==1)?"男":"女");
        // The zodiac sign is recomputed from the stored birthday string on each load and after
        // each birthday change.
        constellationTv.setText(AgeUtils.date2Constellation(user.getBirthday()));
        cityTv.setText(user.getCity());
        labelTv.setText(user.getLabel());


        // Viewing one's own profile hides the chat entry, since a chat with oneself has no
        // meaning, and also hides the report entry.
        if(id==UserUtil.getUser().getId()){
            chatTv.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        }else {
            chatTv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Every edit case first checks that the viewed id belongs to the current user, so other users'
     * profiles are read-only. Only chat and report act on other users.
     */
    @OnClick({R.id.birthdayRl, R.id.headIv, R.id.nameTv, R.id.chatTv, R.id.labelRl, R.id.more, R.id.cityRl, R.id.sexRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthdayRl:
                if (id == UserUtil.getUser().getId()) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this);
                    // The dialog cannot be cancelled by touching outside or pressing back, so only
                    // the dialog's OK or cancel button closes it.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setView(datePickerDialog)
                            .setCancelable(false)
                            .show();
                    datePickerDialog.okTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            realm.beginTransaction();
                            // Stores the picker's date string as-is, then derives the sign from
                            // the stored value rather than from the picker.
                            user.setBirthday(datePickerDialog.dateStr);
                            realm.commitTransaction();
                            constellationTv.setText(AgeUtils.date2Constellation(user.getBirthday()));
                            dialog.dismiss();
                        }
                    });
                    datePickerDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.chatTv:
                // Starts a normal chat with this profile's user. ChatActivity looks up that user
                // by the same id.
                ChatActivity.jump(this,id);
                break;
            case R.id.cityRl:
                if (id == UserUtil.getUser().getId()) {
                    CityPicker.from(this)
                            .enableAnimation(true)
                            .setLocatedCity(new LocatedCity("火星", "火星", ""))
                            .setOnPickListener(new OnPickListener() {
                                @Override
                                public void onPick(int position, City data) {
                                    // The view is updated before the write. The written value is
                                    // the same picked name.
                                    cityTv.setText(data.getName());
                                    realm.beginTransaction();
                                    user.setCity(data.getName());
                                    realm.commitTransaction();
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onLocate() {

                                }
                            })
                            .show();
                }
                break;
            case R.id.headIv:
                if (id == UserUtil.getUser().getId()) {
                    // The picker is opened only when read access to storage is granted. A denial
                    // does nothing.
                    RxPermissions.getInstance(EditInfoActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if(aBoolean){
                                Matisse.from(EditInfoActivity.this)
                                        .choose(MimeType.ofImage())
                                        .showSingleMediaType(true)
                                        .maxSelectable(1)
                                        .imageEngine(new Glide4Engine())
                                        .forResult(100);
                            }
                        }
                    });


                }
                break;
            case R.id.labelRl:
                if (id == UserUtil.getUser().getId()) {
                    EditDialog label = new EditDialog(this, "标签");
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setView(label)
                            .create();
                    // Makes the dialog window's own background transparent so only the custom
                    // EditDialog view shows.
                    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                    label.confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A blank or whitespace-only label is rejected with a toast and the
                            // dialog stays open. Otherwise the trimmed text is stored and shown.
                            if(label.contentEt.getText().toString().trim().equals("")){
                                showCustomToast("输入不能为空");
                            }else {
                                realm.beginTransaction();
                                user.setLabel(label.contentEt.getText().toString().trim());
                                realm.commitTransaction();
                                labelTv.setText(label.contentEt.getText().toString().trim());
                                alertDialog.dismiss();
                            }
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.more:

                // Offers the report reasons from the jubao array. Choosing any item only shows a
                // confirmation toast, and nothing is stored.
                new BottomPopUpDialog.Builder().setDialogData(getResources().getStringArray(R.array.jubao))
                        .setCallBackDismiss(true)
                        .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                            @Override
                            public void onDialogClick(String data) {
                                showCustomToast("举报成功！我们会及时进行处理\n");
                            }
                        }).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.nameTv:
                if (id == UserUtil.getUser().getId()) {
                    EditDialog name = new EditDialog(this, "昵称");
                    AlertDialog alertDialog2 = new AlertDialog.Builder(this)
                            .setView(name)
                            .create();
                    alertDialog2.getWindow().setBackgroundDrawableResource(R.color.transparency);
                    name.confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as the label editor, but it writes the nickname.
                            if(name.contentEt.getText().toString().trim().equals("")){
                                showCustomToast("输入不能为空");
                            }else {
                                realm.beginTransaction();
                                user.setNick(name.contentEt.getText().toString().trim());
                                realm.commitTransaction();
                                nameTv.setText(name.contentEt.getText().toString().trim());
                                alertDialog2.dismiss();
                            }
                        }
                    });
                    alertDialog2.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from the avatar picker. With maxSelectable(1), the
        // first path is the single chosen image.
        if(requestCode==100&&resultCode==RESULT_OK){
            List<String> list=Matisse.obtainPathResult(data);
            realm.beginTransaction();
            // The local file path replaces the stored head URL, and Glide loads it the same way
            // initView loads a URL.
            user.setHeadUrl(list.get(0));
            realm.commitTransaction();
            Glide.with(this).load(list.get(0)).into(headIv);
        }
    }
}
