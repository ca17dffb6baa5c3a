/*
 * Shows the current user's message threads in a two-column grid and opens a chat when a cell is
 * tapped. onCreateView binds the views, then initView opens a Realm instance and builds the
 * adapter and the spacing between items. The adapter gets no rows until onResume queries the
 * MessageModel rows whose userId matches the current user and hands them to it. onDestroyView
 * unbinds the views and closes the Realm instance, so the query in onResume relies on that
 * instance being open between those two callbacks.
 */
package com.obnolia.ja79ds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.activity.ChatActivity;
import com.obnolia.ja79ds.adapter.MessageAdapter;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.constant.UserUtil;
import com.obnolia.ja79ds.model.MessageModel;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.ScreenUtil;
import com.obnolia.ja79ds.view.SpacesItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

public class MessageFragment extends Fragment implements BGAOnRVItemClickListener {


    /**
     * ButterKnife.bind sets this field in onCreateView, and unbind sets it back to null.
     */
    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    Unbinder unbinder;
    private BaseActivity activity;
    private Realm realm;
    private UserModel user;
    private MessageAdapter messageAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the query when onResume runs before initView has built the adapter.
        // The user is read again on each resume, so the filter uses whatever UserUtil returns at
        // that moment.
        if (messageAdapter != null) {
            user = UserUtil.getUser();
            RealmResults<MessageModel> messageModels = realm.where(MessageModel.class)
                    .equalTo("userId", user.getId())
                    .findAll();
            messageAdapter.setData(messageModels);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        // This instance is used by each onResume query until onDestroyView closes it.
        realm = Realm.getDefaultInstance();
        user = UserUtil.getUser();
        mRlv.setLayoutManager(new GridLayoutManager(activity, 2));
        messageAdapter = new MessageAdapter(mRlv, activity);
        // The header-and-footer wrapper is what the RecyclerView gets as its adapter, while
        // messageAdapter keeps the data and the click listener.
        mRlv.setAdapter(messageAdapter.getHeaderAndFooterAdapter());
        messageAdapter.setOnRVItemClickListener(this);
        // 15 dp is converted to pixels for the screen density, and the horizontal and vertical
        // gaps use the same value.
        int horizontalSpacing = ScreenUtil.dip2px(activity, 15);
        int verticalSpacing = ScreenUtil.dip2px(activity, 15);
        mRlv.addItemDecoration(new SpacesItemDecoration(horizontalSpacing, verticalSpacing));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears mRlv, and a second unbind on the same binding throws, so this must run
        // only once per created view.
        unbinder.unbind();
        realm.close();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes the adapter's data list directly, and the toUserId of the tapped row
        // picks the chat partner.
        ChatActivity.jump(activity, messageAdapter.getData().get(position).getToUserId());
    }
}
