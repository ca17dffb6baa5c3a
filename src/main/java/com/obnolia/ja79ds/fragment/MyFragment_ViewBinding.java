/*
 * Looks up each of MyFragment's ten view fields by id in the inflated layout and casts it to its
 * declared type. It also wires editInfoTv and more to onViewClicked through debouncing click
 * listeners. Those two clickable views are kept in separate fields, so unbind can remove their
 * listeners after the fragment's own fields have been nulled. unbind may run only once; a second
 * call throws.
 */
package com.obnolia.ja79ds.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Held here so unbind can still reach the view to detach its listener after target.editInfoTv
   * has been set to null.
   */
  private View editInfoView;

  private View moreView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // The view is found as a plain View first, so the same reference serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.editInfoTv, "field 'editInfoTv' and method 'onViewClicked'");
    target.editInfoTv = Utils.castView(view, R.id.editInfoTv, "field 'editInfoTv'", TextView.class);
    editInfoView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, which keeps a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellationTv, "field 'constellationTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is nulled before any field is cleared, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.editInfoTv = null;
    target.cv = null;
    target.idTv = null;
    target.sexTv = null;
    target.constellationTv = null;
    target.cityTv = null;
    target.labelTv = null;
    target.more = null;

    // Removing the listeners drops their references to the fragment.
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
