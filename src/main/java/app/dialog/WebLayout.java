/*
 * Supplies AgentWeb with a WebView inflated from a layout resource, returning that same view both
 * as the layout container and as the web view. The cast requires the layout's root to be a
 * WebView.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;

import com.priralia.onlink.R;

public class WebLayout implements IWebLayout {

    public WebView webView = null;

    public WebLayout(Activity activity) {
        webView = (WebView) LayoutInflater.from(activity).inflate(R.layout.dialog_agentweb, null);
    }

    @Override
    public ViewGroup getLayout() {
        return webView;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
