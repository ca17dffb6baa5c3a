/*
 * Lists messages, showing for each one the avatar and nickname of the user it was sent to. That
 * user is read from the default Realm by toUserId while the row is bound.
 */
package com.obnolia.ja79ds.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.MessageModel;
import com.obnolia.ja79ds.model.UserModel;

import io.realm.Realm;

public class MessageAdapter extends BGARecyclerViewAdapter<MessageModel> {
    private Realm realm;
    private BaseActivity activity;

    public MessageAdapter(RecyclerView recyclerView, BaseActivity baseActivity) {
        super(recyclerView, R.layout.item_message);
        activity = baseActivity;
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageModel model) {
        // The lookup matches the recipient id, not the sender, so each row shows who the message
        // was addressed to.
        UserModel toUser = realm.where(UserModel.class).equalTo("id",model.getToUserId()).findFirst();
        ImageView headIv = helper.getView(R.id.headIv);
        Glide.with(activity).load(toUser.getHeadUrl()).into(headIv);
        helper.setText(R.id.nameTv,toUser.getNick());
    }
}
