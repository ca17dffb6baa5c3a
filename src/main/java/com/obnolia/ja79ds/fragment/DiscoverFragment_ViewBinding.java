/*
 * Connects DiscoverFragment's ddRlv and coverIv fields to views found by id in the inflated
 * layout, and routes debounced clicks on coverIv to onViewClicked. unbind undoes all of this once,
 * nulling the fields and removing the listener.
 */
package com.obnolia.ja79ds.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View coverIvView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // in that error.
    target.ddRlv = Utils.findRequiredViewAsType(source, R.id.ddRlv, "field 'ddRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coverIv, "field 'coverIv' and method 'onViewClicked'");
    target.coverIv = Utils.castView(view, R.id.coverIv, "field 'coverIv'", ImageView.class);
    coverIvView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddRlv = null;
    target.coverIv = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    coverIvView.setOnClickListener(null);
    coverIvView = null;
  }
}
