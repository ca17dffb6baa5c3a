/*
 * Shows feed entries from the circle-list response. Each entry shows the author's avatar and
 * nickname, the post text and one image. Unlike the Realm-backed adapters, this one reads
 * everything from the model and runs no database query.
 */
package com.obnolia.ja79ds.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja79ds.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.CircleListRespone;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicAdapter extends BGARecyclerViewAdapter<CircleListRespone> {
    private BaseActivity activity;


    public DynamicAdapter(RecyclerView recyclerView, BaseActivity baseActivity) {
        super(recyclerView, R.layout.item_dynamic);
        activity = baseActivity;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on like, comment, more and the avatar go to the owner's item-child click listener
        // along with the row position.
        helper.setItemChildClickListener(R.id.likeLl);
        helper.setItemChildClickListener(R.id.commentLl);
        helper.setItemChildClickListener(R.id.moreTv);
        helper.setItemChildClickListener(R.id.headCiv);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position,
                            CircleListRespone model) {
        CircleImageView headCiv = helper.getView(R.id.headCiv);
        // The author's data comes from the user object nested in the response.
        Glide.with(activity).load(model.getUserVo().getFace()).into(headCiv);
        helper.setText(R.id.nameTv,model.getUserVo().getNick());
        helper.setText(R.id.contentTv,model.getCircleVo().getContent());
        ImageView dIv = helper.getView(R.id.dynamicIv);
        // Only the first resource is shown, so each entry needs at least one element in
        // getCircleResourceVos.
        Glide.with(activity).load(model.getCircleResourceVos().get(0).getUrl()).into(dIv);
    }
}
