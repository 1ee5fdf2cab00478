// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** Access to the created WebView. */
public interface WebCreator {
    WebView getWebView();
}
