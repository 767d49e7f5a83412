/*
 * Shows a fixed web page in a WebView under the social title and keeps link navigation inside that
 * view. onCreateView configures the view and loads the page. Back presses step back through the
 * page history before the host handles them, and a refresh menu item reloads the page.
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

public class SocialFragment extends TitledFragment implements BackPressHandler {

    @BindView(R.id.webview)
    WebView mWebView;

    public static SocialFragment newInstance() {
        return new SocialFragment();
    }

    @Override
    public boolean isBackHandled() {
        // Returns true only when the WebView consumed the press by going back; a view cleared by
        // unbinding or an empty history leaves the press to the caller.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the news layout here and the news menu in onCreateOptionsMenu, so the layout must
        // contain the webview id and the menu the refresh action.
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        setUnbinder(ButterKnife.bind(this, rootView));

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            // Every link is loaded into the same WebView and reported as handled, so no link is
            // passed on to another app.
            private boolean openUrl(WebView view, Uri uri) {
                view.loadUrl(uri.toString());
                return true;
            }

            // The request-based override is called from API 24 on and the string-based one on
            // older versions; both lead to openUrl.
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openUrl(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(view, Uri.parse(url));
            }
        });
        mWebView.loadUrl("http://www.society.example/programa-social-congreso-2016/");

        return rootView;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_social);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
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
            // The refresh item counts as handled even when the view is already gone.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
