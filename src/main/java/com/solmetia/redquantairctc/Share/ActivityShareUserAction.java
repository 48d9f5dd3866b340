package com.solmetia.redquantairctc.Share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.solmetia.redquantairctc.R;

import java.util.Locale;

/**
 * Shares the text of a successful application. Started for a result by ActivityApply with the
 * extras "share_tag_line" and "share_text"; it opens the system share chooser with a plain
 * ACTION_SEND text intent and, once the chooser returns, finishes with RESULT_OK.
 */
public class ActivityShareUserAction extends ActionBarActivity {

    private final int REQ_CODE_SHARE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chooser is opened once; after a recreation the pending result still comes back here.
        if (savedInstanceState == null) {
            String share_tag_line = null;
            String share_text = null;
            if (getIntent().getExtras() != null) {
                share_tag_line = getIntent().getExtras().getString("share_tag_line");
                share_text = getIntent().getExtras().getString("share_text");
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, share_tag_line);
            sendIntent.putExtra(Intent.EXTRA_TEXT, share_text);
            sendIntent.setType("text/plain");
            startActivityForResult(Intent.createChooser(sendIntent, getResources().getString(R.string.txt_share).toUpperCase(Locale.US)), REQ_CODE_SHARE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SHARE) {
            // The share apps report no reliable result, so returning from the chooser counts as done.
            setResult(RESULT_OK);
            finish();
        }
    }
}
