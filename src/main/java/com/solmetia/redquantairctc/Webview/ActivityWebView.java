/*
 * Builds a WebView in code as the whole screen, turns on JavaScript and loads the address in the
 * launching Intent's "url" extra. The plain WebViewClient keeps followed links inside this view
 * instead of handing them to an external browser.
 */
package com.solmetia.redquantairctc.Webview;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ActivityWebView extends FragmentActivity {
    private WebView mweb_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mweb_view = new WebView(this);
        mweb_view.setWebViewClient(new WebViewClient());
        mweb_view.getSettings().setJavaScriptEnabled(true);

        mweb_view.loadUrl(getIntent().getExtras().getString("url"));

        setContentView(mweb_view);

    }
}
