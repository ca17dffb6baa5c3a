/*
 * Connects MainActivity's layout to its fields and click handling. The constructor looks up each
 * of the 16 views by id under the given root and stores it on the activity. For the four tabs and
 * the two issue views it also installs a listener that calls onViewClicked with the clicked view.
 * It keeps those six clickable views itself, so that unbind can null the activity's fields and
 * then detach each listener. Only the first unbind call succeeds.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

/**
 * Binds MainActivity's 16 views; the four tabs and the two issue views forward clicks to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private MainActivity target;
  /**
   * These six views are held only so that unbind can reach them later and clear their listeners.
   */
  private View discoverLlClick;
  private View dynamicLlClick;
  private View messageLlClick;
  private View myLlClick;
  private View issueLlClick;
  private View issueTvClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups will not find their ids.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted string only names the field in that error.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.mFl, "field 'mFl'", FrameLayout.class);
    // A click-bound view is first found as a plain View and then cast, so the same reference can
    // fill the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.discoverLl, "field 'discoverLl' and method 'onViewClicked'");
    target.discoverLl = Utils.castView(view, R.id.discoverLl, "field 'discoverLl'", LinearLayout.class);
    discoverLlClick = view;
    // The listener passes the clicked view itself to onViewClicked, so one handler serves all six
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamicLl, "field 'dynamicLl' and method 'onViewClicked'");
    target.dynamicLl = Utils.castView(view, R.id.dynamicLl, "field 'dynamicLl'", LinearLayout.class);
    dynamicLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLl, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    messageLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLl, "field 'myLl' and method 'onViewClicked'");
    target.myLl = Utils.castView(view, R.id.myLl, "field 'myLl'", LinearLayout.class);
    myLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    target.discoverIconTv = Utils.findRequiredViewAsType(source, R.id.discoverIconTv, "field 'discoverIconTv'", TextView.class);
    target.dynamicIconTv = Utils.findRequiredViewAsType(source, R.id.dynamicIconTv, "field 'dynamicIconTv'", TextView.class);
    target.messageIconTv = Utils.findRequiredViewAsType(source, R.id.messageIconTv, "field 'messageIconTv'", TextView.class);
    target.myIconTv = Utils.findRequiredViewAsType(source, R.id.myIconTv, "field 'myIconTv'", TextView.class);
    target.discoverTv = Utils.findRequiredViewAsType(source, R.id.discoverTv, "field 'discoverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issueLl, "field 'issueLl' and method 'onViewClicked'");
    target.issueLl = Utils.castView(view, R.id.issueLl, "field 'issueLl'", LinearLayout.class);
    issueLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dynamicTv = Utils.findRequiredViewAsType(source, R.id.dynamicTv, "field 'dynamicTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.myTv = Utils.findRequiredViewAsType(source, R.id.myTv, "field 'myTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issueTv, "field 'issueTv' and method 'onViewClicked'");
    target.issueTv = Utils.castView(view, R.id.issueTv, "field 'issueTv'", TextView.class);
    issueTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled through it.
    MainActivity target = this.target;
    // A repeated unbind finds target null and throws here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to these views, so they no longer stay
    // reachable through the activity object.
    target.mFl = null;
    target.discoverLl = null;
    target.dynamicLl = null;
    target.messageLl = null;
    target.myLl = null;
    target.bottomLl = null;
    target.discoverIconTv = null;
    target.dynamicIconTv = null;
    target.messageIconTv = null;
    target.myIconTv = null;
    target.discoverTv = null;
    target.issueLl = null;
    target.dynamicTv = null;
    target.messageTv = null;
    target.myTv = null;
    target.issueTv = null;

    // Each anonymous listener captures the activity as target, so it is removed here; otherwise
    // the views would keep the activity reachable.
    discoverLlClick.setOnClickListener(null);
    discoverLlClick = null;
    dynamicLlClick.setOnClickListener(null);
    dynamicLlClick = null;
    messageLlClick.setOnClickListener(null);
    messageLlClick = null;
    myLlClick.setOnClickListener(null);
    myLlClick = null;
    issueLlClick.setOnClickListener(null);
    issueLlClick = null;
    issueTvClick.setOnClickListener(null);
    issueTvClick = null;
  }
}
