/*
 * Links the posting screen's cancel and publish buttons and its text field to the activity's
 * fields. The two buttons get debouncing listeners that call onViewClicked, and their views are
 * kept here. unbind nulls the three fields and then detaches those listeners.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class IssueActivity_ViewBinding implements Unbinder {
  private IssueActivity target;

  private View cancelTextXClick;
  private View issueTextXClick;

  public IssueActivity_ViewBinding(IssueActivity target) {
    // Looks up views under the window's decor view, which holds content only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    View view;
    // The description strings use the field names cancelTextX and issueTextX, not the ids. They
    // only show up in the exception thrown when a required view is missing.
    view = Utils.findRequiredView(source, R.id.cancelText_x, "field 'cancelTextX' and method 'onViewClicked'");
    target.cancelTextX = Utils.castView(view, R.id.cancelText_x, "field 'cancelTextX'", TextView.class);
    cancelTextXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueText_x, "field 'issueTextX' and method 'onViewClicked'");
    target.issueTextX = Utils.castView(view, R.id.issueText_x, "field 'issueTextX'", TextView.class);
    issueTextXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field is bound last and gets no listener. Its content is read only when publish is
    // tapped.
    target.issueEditX = Utils.findRequiredViewAsType(source, R.id.issueEdit_x, "field 'issueEditX'", EditText.class);
  }

  @Override
  public void unbind() {
    IssueActivity target = this.target;
    // After the first unbind the target is null, so a repeat call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTextX = null;
    target.issueTextX = null;
    target.issueEditX = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    cancelTextXClick.setOnClickListener(null);
    cancelTextXClick = null;
    issueTextXClick.setOnClickListener(null);
    issueTextXClick = null;
  }
}
