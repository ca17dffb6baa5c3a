/*
 * Stand-in for cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter (BGA's
 * RecyclerView adapter library, not served by any registry here): a RecyclerView.Adapter that
 * inflates one item layout per row and hands row and child clicks to listeners.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGAViewHolderHelper> {
    protected final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    BGAOnItemChildClickListener mOnItemChildClickListener;
    private BGAOnRVItemClickListener mOnRVItemClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Hook for subclasses: name the child views whose clicks go to the item child listener. */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public BGAViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        BGAViewHolderHelper helper = new BGAViewHolderHelper(this,
                LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
        helper.itemView.setOnClickListener(v -> {
            if (mOnRVItemClickListener != null) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, helper.getAdapterPosition());
            }
        });
        setItemChildListener(helper, viewType);
        return helper;
    }

    @Override
    public void onBindViewHolder(BGAViewHolderHelper helper, int position) {
        fillData(helper, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mData;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    /** No header or footer is ever added, so the adapter serves as its own wrapper. */
    public RecyclerView.Adapter<BGAViewHolderHelper> getHeaderAndFooterAdapter() {
        return this;
    }
}
