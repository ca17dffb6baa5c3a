/*
 * Stand-in for cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper (see
 * BGARecyclerViewAdapter): one row's views, found by id.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BGAViewHolderHelper extends RecyclerView.ViewHolder {
    private final BGARecyclerViewAdapter<?> mAdapter;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, View itemView) {
        super(itemView);
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Clicks on this child go to the adapter's item child listener with the row's position. */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (mAdapter.mOnItemChildClickListener != null) {
                mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter.mRecyclerView, v, getAdapterPosition());
            }
        });
    }
}
