/*
 * Shows an HTML string, passed in the "url" extra, in the layout's WebView, with a delete icon
 * that closes the activity. When the markup contains "img", the page is fitted to the screen width
 * and a touch listener hit-tests each finger release. A release over an image passes that image's
 * URL to FullImageActivity and finishes this activity. Link clicks load back into the same WebView
 * through MyWebViewClient, and JavaScript and both scroll bars are set the same way for every
 * page.
 */
package com.solmetia.redquantairctc.Webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.solmetia.redquantairctc.Questionnair.FullImageActivity;
import com.solmetia.redquantairctc.R;

public class HTMLWebView extends FragmentActivity {
    private WebView mweb_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htmlweb_view);
        mweb_view = (WebView) findViewById(R.id.webView1);
        ImageView icon = (ImageView) findViewById(R.id.deleteIcon);
        String compTxt = getIntent().getExtras().getString("url");
        // This is a plain substring test, so any "img" text in the markup turns on these settings,
        // not only an image tag.
        if (compTxt.contains("img")) {
            mweb_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mweb_view.getSettings().setUseWideViewPort(true);
            mweb_view.getSettings().setLoadWithOverviewMode(true);
            mweb_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A release over an image opens FullImageActivity with the hit-test extra,
                    // which is the image URL.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        WebView.HitTestResult hr = ((WebView) v).getHitTestResult();
                        int type = hr.getType();
                        if ((type == WebView.HitTestResult.IMAGE_TYPE
                                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                                && hr.getExtra() != null) {
                            openFullImage(hr.getExtra());
                        }

                    }
                    // Returning false leaves the event unconsumed, so the WebView still scrolls
                    // and handles taps as usual.
                    return false;
                }
            });
        }
        mweb_view.getSettings().setJavaScriptEnabled(true);
        mweb_view.setVerticalScrollBarEnabled(false);
        mweb_view.setHorizontalScrollBarEnabled(false);
        mweb_view.setWebViewClient(new MyWebViewClient());
        // The extra is loaded as markup rather than as an address, with an empty base URL and an
        // empty history URL.
        mweb_view.loadDataWithBaseURL("", compTxt, "text/html", "UTF-8", "");

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the tapped image URL as "filePath" and finishes, so Back from the full image does not
     * return to this page.
     */
    private void openFullImage(String filepath) {
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("filePath", filepath);
        startActivity(intent);
        finish();
    }


    /**
     * Loading the URL here and returning true keeps every clicked link inside this WebView rather
     * than opening another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
