/*
 * Shows a web page in its own screen. jump packs a URL and a title into Intent extras, and
 * onCreate reads them back, loads the URL in a JavaScript-enabled WebView and shows the title.
 * Tapping the back label closes the activity.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja79ds.R;

public class WebActivity extends AppCompatActivity {


    public static void jump(Context context,String url,String title){
        Intent intent = new Intent(context,WebActivity.class);
        // The keys "url" and "title" must match the ones onCreate reads.
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @BindView(R.id.backTextZz)
    TextView backTv;
    @BindView(R.id.titleTextZz)
    TextView titleTv;
    @BindView(R.id.webViewzz)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        titleTv.setText(title);
    }

    @OnClick({R.id.backTextZz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTextZz:
                finish();
                break;
        }
    }
}
