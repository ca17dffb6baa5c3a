/*
 * Stand-in for com.leochuan.CenterSnapHelper (see CircleScaleLayoutManager): RecyclerView's own
 * LinearSnapHelper, which rests the list on the centred item.
 */
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
