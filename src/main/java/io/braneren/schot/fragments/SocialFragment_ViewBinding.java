/*
 * Binds SocialFragment's WebView field to the view with the webview id, failing if it is missing,
 * and nulls it again on unbind, which may run only once.
 */
package io.braneren.schot.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class SocialFragment_ViewBinding<T extends SocialFragment> implements Unbinder {
  protected T target;

  public SocialFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
