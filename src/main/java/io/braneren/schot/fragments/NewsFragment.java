/*
 * Shows a fixed news page in an in-app WebView that keeps followed links inside itself, with back
 * navigation and a refresh menu item. onCreateView configures the WebView and loads the page.
 * onCreate turns on the options menu, so onCreateOptionsMenu adds the tinted refresh icon and
 * onOptionsItemSelected reloads the page. isBackHandled steps back through page history and
 * reports whether it did.
 */
package io.braneren.schot.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.callbacks.BackPressHandler;
import io.braneren.schot.utils.MenuTinter;

public class NewsFragment extends TitledFragment implements BackPressHandler {


    @BindView(R.id.webview)
    WebView mWebView;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /**
     * Returns true only after stepping back one page. It returns false when unbound or already on
     * the first page, leaving the back press to the caller.
     */
    @Override
    public boolean isBackHandled() {
        boolean handled = false;
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                handled = true;
            }
        }
        return handled;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        setUnbinder(ButterKnife.bind(this, v));

        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            private boolean loadInWebView(WebView view, Uri url) {
                // Returning true, since this url is already loaded in the webView itself
                view.loadUrl(url.toString());
                return true;
            }

            // String variant for older platform levels; the WebResourceRequest variant below
            // covers API 24 and up. Both route to loadInWebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return loadInWebView(view, Uri.parse(url));

            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return loadInWebView(view, request.getUrl());
            }
        });
        mWebView.loadUrl("http://www.congress.example/actualizaciones-congreso-2016/");

        return v;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_news);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the options menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_news, menu);

        MenuTinter.tintMenuIcons(menu, ContextCompat.getColor(SchotApp.getAppContext(), R.color.schot_red));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            if (mWebView != null) {
                mWebView.reload();
            }
            // The refresh item is consumed even when the WebView is unbound; other items go to the
            // default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
