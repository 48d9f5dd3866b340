/*
 * Shows one image full screen in a zoomable TouchImageView, loaded from the "filePath" extra. A
 * background thread runs Picasso's blocking load, stores the bitmap in image and posts a
 * WHAT_FETCH_INFO or WHAT_ERROR message to mImageHandler. The handler then shows the bitmap or a
 * toast and hides the progress bar, and the close text finishes the activity.
 */
package com.solmetia.redquantairctc.Questionnair;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URL;

public class FullImageActivity extends AppCompatActivity {
    /**
     * Message codes sent from the loading thread to mImageHandler.
     */
    public static int WHAT_ERROR = 1;
    public static int WHAT_FETCH_INFO = 2;
    URL url;
    Bitmap image;
    String filePath;
    private TouchImageView ivFull;
    private ProgressBar progressBar;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler mImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_ERROR) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FullImageActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            } else if (msg.what == WHAT_FETCH_INFO) {
                ivFull.setImageBitmap(image);
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        // Requires extras to be present; an empty default path means no load is started.
        filePath = getIntent().getExtras().getString("filePath", "");
        Log.d("Path", filePath);

        init();
        progressBar.setVisibility(View.VISIBLE);

        if (filePath != null && filePath.length() > 0) {
            Log.d("filePath", filePath);
            new Thread() {
                @Override
                public void run() {
                    int what = WHAT_FETCH_INFO;
                    try {

                        // Picasso's get() blocks, so it must run off the main thread; image is set
                        // before the message is sent, so the handler reads the loaded bitmap.
                        image = Picasso.with(FullImageActivity.this).load(filePath).get();
                        mImageHandler.sendMessage(mImageHandler.obtainMessage(what, 1,
                                0));
                    } catch (IOException e) {
                        // Only an IOException turns the message into WHAT_ERROR.
                        what = WHAT_ERROR;
                        mImageHandler.sendMessage(mImageHandler.obtainMessage(what, 1,
                                0));
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void init() {
        ivFull = (TouchImageView) findViewById(R.id.img_full_image);
        progressBar = (ProgressBar) findViewById(R.id.loading);
    }
}
