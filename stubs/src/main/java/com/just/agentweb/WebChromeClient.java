// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** The app's browser-chrome callbacks. Subclasses should call super: it drives the progress bar. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb owner;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (owner != null) {
            owner.showProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
