// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The app's page-loading callbacks. Subclasses should call super: it lets the owning
 * {@link AgentWeb} hand non-web links to other apps and show its error view.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb owner;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return owner != null && owner.handleOtherAppUrl(request.getUrl());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (owner != null && request != null && request.isForMainFrame()) {
            owner.showErrorView();
        }
    }
}
