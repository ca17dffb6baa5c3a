/*
 * Binds WebActivity's back label, title and WebView from a root view, routing back-label taps
 * through a debouncing listener to onViewClicked. unbind clears the three fields and that
 * listener, and it may be called only once.
 */
package com.obnolia.ja79ds.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja79ds.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    /**
     * Kept only so unbind can remove the back label's listener.
     */
    private View view8c75;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // The view's id is backTextZz while the field is backTv. The description string names the
        // field, so a missing view is reported as 'backTv'.
        view = Utils.findRequiredView(source, R.id.backTextZz, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTextZz, "field 'backTv'", TextView.class);
        view8c75 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTextZz, "field 'titleTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webViewzz, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // this.target is nulled right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.titleTv = null;
        target.webView = null;

        view8c75.setOnClickListener(null);
        view8c75 = null;
    }
}
