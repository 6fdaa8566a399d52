/*
 * Activity plugged into BaseActivity's setup steps: it finds the WebView and progress bar, then
 * installs a WebViewClient and loads the URL from the "url" extra. Having a WebViewClient keeps
 * link navigation inside this WebView, and the bar is hidden when a page finishes.
 */
package com.wellevex.babyact.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;

/**
 * Shows the web page given in the "url" extra; links open in the same view.
 */
public class MyWebViewActivity extends BaseActivity {
    private WebView webview;
    private ProgressBar load_progressbar;

    @Override
    protected void findViewById() {
        webview = (WebView) findViewById(R.id.webview);
        load_progressbar = (ProgressBar) findViewById(R.id.load_progressbar);
    }

    @Override
    protected void setListener() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                load_progressbar.setVisibility(View.GONE);
            }
        });
        // The client is installed first, so the first page's finish also hides the bar.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mywebview;
    }

    @Override
    protected String getTitleName() {
        return "";
    }
}
