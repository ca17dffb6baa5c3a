/*
 * Connects the edit-info screen's views to the activity's fields and routes their clicks to its
 * single onViewClicked handler. The constructor looks up each view by id under the given root,
 * checks its type and stores it in the target. The headIv, nameTv, chatTv, sexRl, birthdayRl,
 * cityRl, labelRl and more views also get a click listener, and their views are kept here. unbind
 * later uses those kept views to remove the listeners, and it clears the same target fields.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value means the bindings are
   * already cleared.
   */
  private EditInfoActivity target;

  /**
   * The views that got a click listener are held here so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View headIvClick;
  private View nameTvClick;
  private View chatTvClick;
  private View sexRlClick;
  private View birthdayRlClick;
  private View cityRlClick;
  private View labelRlClick;
  private View moreClick;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not under source, and the
    // description string is used in the error message.
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // stay in step.
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", ImageView.class);
    headIvClick = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    nameTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatTv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chatTv, "field 'chatTv'", TextView.class);
    chatTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cv, idTv and sexTv are display-only: they are bound but get no listener and have no kept
    // view here.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexRl, "field 'sexRl' and method 'onViewClicked'");
    target.sexRl = Utils.castView(view, R.id.sexRl, "field 'sexRl'", RelativeLayout.class);
    sexRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // constellationTv, cityTv and labelTv come before or after their clickable rows and are also
    // bound without a listener.
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellationTv, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthdayRl, "field 'birthdayRl' and method 'onViewClicked'");
    target.birthdayRl = Utils.castView(view, R.id.birthdayRl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityRl, "field 'cityRl' and method 'onViewClicked'");
    target.cityRl = Utils.castView(view, R.id.cityRl, "field 'cityRl'", RelativeLayout.class);
    cityRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.labelRl, "field 'labelRl' and method 'onViewClicked'");
    target.labelRl = Utils.castView(view, R.id.labelRl, "field 'labelRl'", RelativeLayout.class);
    labelRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // more is the last clickable view. Any new clickable view needs a kept field here and a
    // matching cleanup line in unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so any later call sees the cleared state.
    this.target = null;

    // Resets all fourteen bound fields so the activity holds no references to views after
    // unbinding.
    target.headIv = null;
    target.nameTv = null;
    target.chatTv = null;
    target.cv = null;
    target.idTv = null;
    target.sexTv = null;
    target.sexRl = null;
    target.constellationTv = null;
    target.birthdayRl = null;
    target.cityTv = null;
    target.cityRl = null;
    target.labelTv = null;
    target.labelRl = null;
    target.more = null;

    // Detaches each listener so the views no longer hold the anonymous listeners, which keep a
    // reference to the activity.
    headIvClick.setOnClickListener(null);
    headIvClick = null;
    nameTvClick.setOnClickListener(null);
    nameTvClick = null;
    chatTvClick.setOnClickListener(null);
    chatTvClick = null;
    sexRlClick.setOnClickListener(null);
    sexRlClick = null;
    birthdayRlClick.setOnClickListener(null);
    birthdayRlClick = null;
    cityRlClick.setOnClickListener(null);
    cityRlClick = null;
    labelRlClick.setOnClickListener(null);
    labelRlClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
  }
}
