// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;

/** Access to the WebView's settings. */
public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
