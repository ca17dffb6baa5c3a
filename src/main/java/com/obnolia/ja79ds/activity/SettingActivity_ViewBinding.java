/*
 * Connects the settings screen's views to SettingActivity with ButterKnife. The constructor looks
 * up each required view under a root view and stores it in the activity's fields. Six of those
 * views also get a click listener that forwards to the activity's single onViewClicked handler.
 * unbind reverses all of this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private SettingActivity target;

    /**
     * These are the views that received click listeners, kept so unbind can detach the listeners
     * without searching the hierarchy again.
     */
    private View view8da5;
    private View view8da4;
    private View view8c30;
    private View view8c1e;
    private View view8c1d;
    private View view8c76;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is the root, so the activity must already have called
        // setContentView or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent, and castView throws if the view is not of the declared class. A layout change
        // that drops or retypes any of these views therefore fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        view8da5 = view;
        // The debouncing listener drops rapid repeat taps. Every listener passes the tapped view
        // itself, so onViewClicked must tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userAgreementRl, "field 'userAgreementRl' and method 'onViewClicked'");
        target.userAgreementRl = Utils.castView(view, R.id.userAgreementRl, "field 'userAgreementRl'", RelativeLayout.class);
        view8da4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicyRl, "field 'privacyPolicyRl' and method 'onViewClicked'");
        target.privacyPolicyRl = Utils.castView(view, R.id.privacyPolicyRl, "field 'privacyPolicyRl'", RelativeLayout.class);
        view8c30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound without a click handler, so it is looked up by type directly and gets
        // no saved reference or listener.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logoutTv, "field 'logoutTv' and method 'onViewClicked'");
        target.logoutTv = Utils.castView(view, R.id.logoutTv, "field 'logoutTv'", TextView.class);
        view8c1e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoffTv, "field 'logoffTv' and method 'onViewClicked'");
        target.logoffTv = Utils.castView(view, R.id.logoffTv, "field 'logoffTv'", TextView.class);
        view8c1d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedbackRL, "field 'feedbackRL' and method 'onViewClicked'");
        target.feedbackRL = Utils.castView(view, R.id.feedbackRL, "field 'feedbackRL'", RelativeLayout.class);
        view8c76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // The target is nulled straight after this check, so a second call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the old view hierarchy.
        target.backTv = null;
        target.userAgreementRl = null;
        target.privacyPolicyRl = null;
        target.versionName = null;
        target.logoutTv = null;
        target.logoffTv = null;
        target.feedbackRL = null;

        // Removing each listener breaks the link from the view back to the target captured by the
        // anonymous listener.
        view8da5.setOnClickListener(null);
        view8da5 = null;
        view8da4.setOnClickListener(null);
        view8da4 = null;
        view8c30.setOnClickListener(null);
        view8c30 = null;
        view8c1e.setOnClickListener(null);
        view8c1e = null;
        view8c1d.setOnClickListener(null);
        view8c1d = null;
        view8c76.setOnClickListener(null);
        view8c76 = null;
    }
}
