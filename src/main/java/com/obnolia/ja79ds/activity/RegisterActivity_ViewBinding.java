/*
 * Binds RegisterActivity's nickname field, male radio button and confirm view by id. Clicks on
 * confirm go through a debouncing listener to onViewClicked. unbind nulls the three fields,
 * detaches that listener and refuses any second call.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

/**
 * Binds RegisterActivity's three views; confirmTv forwards clicks to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View confirmTvClick;

  /**
   * Uses the window's decor view as the root, so the layout must be set before binding.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nickEt, "field 'nickEt'", EditText.class);
    target.maleRb = Utils.findRequiredViewAsType(source, R.id.maleRb, "field 'maleRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    // Kept only so that unbind can remove the listener, which captures the activity.
    confirmTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickEt = null;
    target.maleRb = null;
    target.confirmTv = null;

    // The listener is removed because it holds the activity; nulling the fields alone would leave
    // that reference in place.
    confirmTvClick.setOnClickListener(null);
    confirmTvClick = null;
  }
}
