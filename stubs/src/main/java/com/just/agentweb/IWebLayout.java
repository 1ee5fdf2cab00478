// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Supplies the app's own WebView and the view group that holds it (which may be the WebView itself). */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
