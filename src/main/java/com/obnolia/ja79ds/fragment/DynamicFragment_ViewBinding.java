/*
 * Connects DynamicFragment's addDynamicTv and dRlv fields to views found by id in the inflated
 * layout, and routes debounced clicks on addDynamicTv to onViewClicked. unbind undoes this once,
 * nulling the fields and removing the listener.
 */
package com.obnolia.ja79ds.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View addDynamicTvView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.addDynamicTv, "field 'addDynamicTv' and method 'onViewClicked'");
    target.addDynamicTv = Utils.castView(view, R.id.addDynamicTv, "field 'addDynamicTv'", TextView.class);
    addDynamicTvView = view;
    // Rapid repeat taps are dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dRlv = Utils.findRequiredViewAsType(source, R.id.dRlv, "field 'dRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDynamicTv = null;
    target.dRlv = null;

    // Removing the listener keeps the button from calling into the fragment after unbind.
    addDynamicTvView.setOnClickListener(null);
    addDynamicTvView = null;
  }
}
