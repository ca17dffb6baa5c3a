/*
 * Shows the current user's profile (photo, nickname, id, gender, constellation, city and label)
 * and handles two taps: one edits the profile and one opens settings. initView fills the fields
 * only once, from UserUtil.getUser(), so changes made elsewhere show up only after the view is
 * created again. Settings is started for a result with request code 102, and a RESULT_OK reply
 * finishes the hosting activity.
 */
package com.obnolia.ja79ds.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.SettingActivity;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.AgeUtils;

public class MyFragment extends Fragment {


    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.editInfoTv)
    TextView editInfoTv;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.constellationTv)
    TextView constellationTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.more)
    TextView more;
    Unbinder unbinder;
    private BaseActivity activity;
    private UserModel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_my, container, false);
        // activity must be set before initView runs, because Glide and the click handler both use
        // it.
        activity = (BaseActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        user = UserUtil.getUser();
        Glide.with(activity)
                .load(user.getHeadUrl())
                .into(headIv);
        nameTv.setText(user.getNick());
        // Prepending an empty string turns the long id into a String for setText.
        idTv.setText("" + user.getId());
        // A gender of 1 picks the first label; any other value, including 0 when the gender is
        // unset, picks the second.
        sexTv.setText(user.getGender() == 1 ? "男" : "女");
        // AgeUtils derives the constellation from the stored birthday string.
        constellationTv.setText(AgeUtils.date2Constellation(user.getBirthday()));
        cityTv.setText(user.getCity());
        labelTv.setText(user.getLabel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.editInfoTv, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editInfoTv:
                EditInfoActivity.jump(activity, UserUtil.getUser().getId());
                break;
            case R.id.more:
                // Request code 102 ties this launch to the check in onActivityResult.
                startActivityForResult(new Intent(activity, SettingActivity.class), 102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity is finished only when settings returns RESULT_OK under code 102; a
        // cancel or any other result leaves it open.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }
}
