/*
 * Keeps process-wide Volley singletons that are created on first use: a request queue on the
 * application context and an image loader with a bitmap LRU cache. Call getRequestQueue before
 * getImageloader, because the loader captures request_queue when it is built.
 */
package com.solmetia.redquantairctc.rest;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestQueue {


    public static com.android.volley.RequestQueue request_queue;
    public static ImageLoader imageloader;
    public RequestQueue() {
    }


    public static ImageLoader getImageloader() {
        if (imageloader == null)
        {
            // maxMemory is in bytes, so dividing by 1024 gives kilobytes. For example, 64 MB gives
            // 65536, so cacheSize is 8192.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            imageloader = new ImageLoader(request_queue,
                    new BitmapLruImageCache(cacheSize));
        }
        return imageloader;
    }


    public static com.android.volley.RequestQueue getRequestQueue(Context context) {

        if (request_queue == null) {
            request_queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return request_queue;
    }
}
