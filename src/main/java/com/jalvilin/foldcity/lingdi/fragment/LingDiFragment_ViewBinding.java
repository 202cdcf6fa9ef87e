/*
 * Binds the fragment's single WebView field from the root view passed in and clears it on unbind.
 * No clicks are wired, and there is no constructor that takes the fragment alone.
 */
package com.jalvilin.foldcity.lingdi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvilin.foldcity.R;

/**
 * Fills the web view of LingDiFragment; the id names a layout, but the view is a WebView.
 */
public class LingDiFragment_ViewBinding implements Unbinder {
  private LingDiFragment target;

  @UiThread
  public LingDiFragment_ViewBinding(LingDiFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.linearLayout_web_ll, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingDiFragment target = this.target;
    // Unbinding twice throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
