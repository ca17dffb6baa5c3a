/*
 * Stand-in for cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener (see
 * BGARecyclerViewAdapter).
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
