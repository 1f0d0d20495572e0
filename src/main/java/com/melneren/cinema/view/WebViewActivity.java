/*
 * Shows the page given by the "WEBURL" extra inside the app. JavaScript is enabled, and an
 * AndroidForJs object is exposed to the page under the name AndroidForJs.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melneren.cinema.R;
import com.melneren.cinema.utils.AndroidForJs;

/**
 * 网页界面：加载"WEBURL"，页面可通过AndroidForJs取用户id
 */
public class WebViewActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initTitleBar();
        titleBar.setBackEnable(true);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The object is registered before loadUrl, so it is already there when the page's scripts
        // first run.
        webView.addJavascriptInterface(new AndroidForJs(this), "AndroidForJs");
        // 链接在本界面内打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WEBURL"));
    }
}
