/*
 * Shows discovery posts as a list, each with its image and the poster's avatar. The poster is
 * found in the default Realm by the post's userId. Taps on the chat, like, more and avatar views
 * are reported as item-child clicks instead of being handled here.
 */
package com.obnolia.ja79ds.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class DiscoverAdapter extends BGARecyclerViewAdapter<DiscoverModel> {

    private BaseActivity activity;
    private Realm realm;

    public DiscoverAdapter(RecyclerView recyclerView, BaseActivity _activity) {
        super(recyclerView, R.layout.item_discover);
        activity = _activity;
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering these ids makes the base adapter forward their clicks, with the row
        // position, to whatever item-child click listener the owner sets.
        helper.setItemChildClickListener(R.id.chatTv);
        helper.setItemChildClickListener(R.id.likeTv);
        helper.setItemChildClickListener(R.id.moreTv);
        helper.setItemChildClickListener(R.id.headCiv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position,
                            DiscoverModel model) {
        // The poster is looked up on each bind, so the avatar follows the current Realm record.
        UserModel findUser = realm.where(UserModel.class).equalTo("id",model.getUserId()).findFirst();
        ImageView dIv = helper.getView(R.id.dIv);
        CircleImageView headCiv = helper.getView(R.id.headCiv);
        Glide.with(activity).load(model.getImgUrl()).into(dIv);
        Glide.with(activity).load(findUser.getHeadUrl()).into(headCiv);
    }
}
