/*
 * Renders chat messages in a RecyclerView, drawing each one as a left or right bubble depending on
 * whether its sender is the local user. The sender's avatar is loaded with Glide. Both the sender
 * and the local user are looked up in the default Realm each time a row is bound.
 */
package com.obnolia.ja79ds.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.ChatModel;
import com.obnolia.ja79ds.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class ChatAdapter extends BGARecyclerViewAdapter<ChatModel> {

    /**
     * Opened once per adapter and queried from fillData on every bind.
     */
    private Realm realm;
    private BaseActivity activity;

    public ChatAdapter(RecyclerView recyclerView, BaseActivity baseActivity) {
        super(recyclerView, R.layout.item_chat);
        activity = baseActivity;
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
        UserModel senderModel = realm.where(UserModel.class).equalTo("id",model.getUserId())
                .findFirst();
        // The local user is the record whose user flag is true. If several records match,
        // findFirst takes the first.
        UserModel mySelfModel = realm.where(UserModel.class).equalTo("user",true)
                .findFirst();
        // Example: if the local user's id is 7, a message with userId 7 gets the right bubble and
        // one with userId 3 gets the left. Each branch sets the visibility of both sides, because
        // a recycled row may still show the other layout.
        if (mySelfModel.getId() == model.getUserId()){
            helper.setVisibility(R.id.leftMessage,View.GONE);
            helper.setVisibility(R.id.rightMessage,View.VISIBLE);
            helper.setText(R.id.rightContentTv,model.getContent());
            CircleImageView rightHeadCiv = helper.getView(R.id.rightHeadCiv);
            Glide.with(activity).load(senderModel.getHeadUrl()).into(rightHeadCiv);
        }
        else {
            helper.setVisibility(R.id.leftMessage,View.VISIBLE);
            helper.setVisibility(R.id.rightMessage,View.GONE);
            helper.setText(R.id.leftContentTv,model.getContent());
            CircleImageView leftHeadCiv = helper.getView(R.id.leftHeadCiv);
            Glide.with(activity).load(senderModel.getHeadUrl()).into(leftHeadCiv);
        }

    }
}
