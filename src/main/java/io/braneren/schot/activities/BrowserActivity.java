/*
 * Screen that shows a web page in a WebView, with the title and address taken from extras. start
 * packs those two extras, onCreate reads them back, and every link followed is loaded in the same
 * WebView, so onBackPressed can walk that history before leaving the screen.
 */
package io.braneren.schot.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.base.BaseActivity;

public class BrowserActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * The extra keys here must match those read in onCreate.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_URL", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; the activity closes only when there is no earlier
        // page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binding must follow setContentView, since it looks the WebView up in the inflated
        // layout, and must precede any use of mWebView.
        ButterKnife.bind(this);

        //Set Title
        setTitle(getIntent().getStringExtra("EXTRA_TITLE"));

        //Configure WebView
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);

        //Load every navigated URL inside this WebView
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading the address here and returning true keeps the navigation in this WebView
            // instead of leaving it to other apps.
            private boolean loadUrlFromUri(WebView view, Uri uri) {
                view.loadUrl(uri.toString());

                return true;
            }

            // Both overloads are kept: the request-based one is called on Android N and later, the
            // string one on older versions; each routes to loadUrlFromUri.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return loadUrlFromUri(view, request.getUrl());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return loadUrlFromUri(view, Uri.parse(url));
            }
        });

        //Load URL passed in from Intent
        mWebView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }
}
