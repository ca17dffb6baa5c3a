/*
 * Shows circle posts from CirclePresenter in a vertical list and handles taps inside each item.
 * Each view creation fetches the list again, and getListSuccess hands the result straight to the
 * adapter. Like, comment and report taps only show toasts, with the comment and report flows going
 * through dialogs first. An avatar tap makes sure a Realm UserModel exists for the post's author,
 * then opens EditInfoActivity with that id. The add button opens IssueActivity.
 */
package com.obnolia.ja79ds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.IssueActivity;
import com.obnolia.ja79ds.adapter.DynamicAdapter;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.CircleListRespone;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.model.UserVo;
import com.obnolia.ja79ds.mvp.circle.CirclePresenter;
import com.obnolia.ja79ds.mvp.circle.CircleView;
import com.obnolia.ja79ds.utils.BottomPopUpDialog;
import com.obnolia.ja79ds.utils.ScreenUtil;
import com.obnolia.ja79ds.view.EditDialog;
import com.obnolia.ja79ds.view.SpacesItemDecoration;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves as CirclePresenter's view callback and as the child-click listener for DynamicAdapter
 * items.
 */
public class DynamicFragment extends Fragment implements CircleView, BGAOnItemChildClickListener {
    @BindView(R.id.addDynamicTv)
    TextView addDynamicTv;
    @BindView(R.id.dRlv)
    RecyclerView dRlv;
    Unbinder unbinder;
    private BaseActivity activity;
    private CirclePresenter presenter;
    private DynamicAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        dRlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DynamicAdapter(dRlv, activity);
        dRlv.setAdapter(adapter);
        // Both the side and top gaps are 15dp, converted to pixels for the current screen density.
        int space = ScreenUtil.dip2px(activity, 15);
        int topSpace = ScreenUtil.dip2px(activity, 15);
        adapter.setOnItemChildClickListener(this);
        dRlv.addItemDecoration(new SpacesItemDecoration(space, topSpace));
        presenter = new CirclePresenter(this);
        // Nothing is cached here, so every view creation asks the presenter for the list again.
        presenter.getList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getListSuccess(List<CircleListRespone> list) {
        // Replaces the adapter's data with the fetched posts.
        adapter.setData(list);
    }

    @Override
    public void getListFailed(String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void onMessageShow(String message) {
        activity.showCustomToast(message);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Branches on the clicked child's id; position indexes the adapter's current data list.
        if (childView.getId() == R.id.likeLl) {

            activity.showCustomToast("点赞成功");

        } else if (childView.getId() == R.id.commentLl) {

            // Builds a comment input view and shows it inside an AlertDialog; the transparent
            // window background lets that view's own background show.
            EditDialog editDialog = new EditDialog(activity, "评论");
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(editDialog).create();
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
            editDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects text that is blank after trimming, such as "   ", with a prompt and
                    // leaves the dialog open.
                    if (editDialog.contentEt.getText().toString().trim().equals("")) {
                        activity.showCustomToast("请输入评论内容");
                        return;
                    }
                    // Non-blank input only produces a success toast and closes the dialog; the
                    // text is not passed anywhere here.
                    activity.showCustomToast("评论成功");
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else if (childView.getId() == R.id.moreTv) {
            //举报
            new BottomPopUpDialog.Builder()
                    .setDialogData(activity.getResources().getStringArray(R.array.jubao))
                    .setCallBackDismiss(true)
                    .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                        @Override
                        public void onDialogClick(String item) {
                            // Every report choice gets the same confirmation toast.
                            activity.showCustomToast("举报成功！我们会及时进行处理");
                        }
                    }).show(activity.getSupportFragmentManager(), "Tag");

        } else if (childView.getId() == R.id.headCiv) {
            // Takes the author's data from the post at the clicked position.
            UserVo user = adapter.getData().get(position).getUserVo();
            Realm realm = Realm.getDefaultInstance();
            // The lookup and any create share one transaction, so a missing author is stored
            // before the profile screen opens.
            realm.beginTransaction();
            UserModel userModel = realm.where(UserModel.class).equalTo("id", user.getUserId()).findFirst();
            // Creates the author only if no UserModel has that id. It fills the same fields that
            // DiscoverFragment fills for new users.
            if (userModel == null) {
                userModel = realm.createObject(UserModel.class);
                userModel.setId(user.getUserId());
                userModel.setNick(user.getNick());
                userModel.setHeadUrl(user.getFace());
                userModel.setAge(user.getAge());
                userModel.setCity(user.getCity());
                userModel.setGender(user.getSex().byteValue());
                userModel.setLabel("暂无");
                // With epoch-millisecond input, this pattern gives an 11-character date, so the
                // substring keeps all of it.
                userModel.setBirthday(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(user.getBirth())).substring(0, 11));
            }
            realm.commitTransaction();
            // The id is read before realm.close, while the managed object is still usable.
            EditInfoActivity.jump(activity, userModel.getId());
            realm.close();
        }
    }

    @OnClick({R.id.addDynamicTv})
    public void onViewClicked() {
        // Opens the post-creation screen.
        IssueActivity.jump(activity);
    }
}
