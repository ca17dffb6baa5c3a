/*
 * Stand-in for com.leochuan.CircleScaleLayoutManager (the ViewPagerLayoutManager library, not
 * served by any registry here): a horizontal LinearLayoutManager. The arc's speed, visible count
 * and radius are taken and not drawn.
 */
package com.leochuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CircleScaleLayoutManager extends LinearLayoutManager {

    public CircleScaleLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setMoveSpeed(float moveSpeed) {
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
    }

    public void setRadius(int radius) {
    }
}
