/*
 * A toolbar screen with an up arrow that closes it, holding one WebView that loads a single page
 * when the screen is created.
 */
package com.solmetia.redquantairctc.More.Feedback;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

/**
 * Shows the FAQ page named by the "url" extra (set by ActivityFeedbackSupport) in a WebView under
 * the toolbar; the launching intent must carry that extra.
 */
public class ActivityFaq extends ActionBarActivity {
    private Toolbar toolbar;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.title_faq)));

        webview = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webview.setWebViewClient(new WebViewClient());
        // WebView runs no JavaScript by default, so scripted pages need this.
        webview.getSettings().setJavaScriptEnabled(true);
        // Intent extras are null when none were sent, so this line throws in that case.
        webview.loadUrl(getIntent().getExtras().getString("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only closes this screen, going back to whatever opened it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
