/*
 * Shows one web page inside an AgentWeb view and copies the page title into the header. initView
 * reads the "webUrl" extra, builds AgentWeb into parent and starts loading it. The lifecycle
 * overrides pass pause, resume and destroy on to AgentWeb, and key presses go to AgentWeb before
 * the activity.
 */
package com.priralia.onlink.view.activity.mine;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import app.dialog.WebLayout;

public class WebViewAc extends BaseAc {

    @BindView(R.id.parent)
    public LinearLayout parent;
    @BindView(R.id.q_tv)
    public TextView center_tv;
    public AgentWeb agentWeb;
    /**
     * initView overwrites this with the "webUrl" extra. If the extra is absent, getStringExtra
     * gives null.
     */
    public String url = "https://www.vendor.example/";

    /**
     * shouldOverrideUrlLoading keeps the default routing. onPageStarted has an empty body, so the
     * parent version does not run.
     */
    public WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the header text.
            center_tv.setText(title);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("webUrl");
        // The -1, -1 layout params match the parent in both directions. Links to other apps prompt
        // the user first. Loading starts with go(getUrl()) once ready() returns.
        agentWeb= AgentWeb.with(this)
                .setAgentWebParent(parent,new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // These settings are applied after go() is called, to the WebView that AgentWeb created.
        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        agentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    public final String getUrl(){
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AgentWeb's disk cache is cleared on every destroy, before AgentWeb's own teardown.
        AgentWebConfig.clearDiskCache(this);
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // true means AgentWeb handled the key, so the activity never sees it. Otherwise the
        // default handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // AgentWeb pauses before the activity's own onPause, and in onResume it resumes before
        // super.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @OnClick({R.id.back_btn})
    public void OnClink(View view){
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
