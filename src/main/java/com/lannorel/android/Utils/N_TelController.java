/*
 * An Application subclass stores itself in a static field during onCreate, so getInstance()
 * returns null until the platform has created the application. It creates one Volley RequestQueue
 * and one ImageLoader only when they are first asked for. The ImageLoader sends its fetches
 * through that same queue and keeps the results in a small in-memory cache keyed by URL.
 */
package com.lannorel.android.Utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley request queue that NetworkManager posts to, and the
 * ImageLoader that NetworkImageViews load through.
 */
public class N_TelController extends Application {

    private static N_TelController mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized N_TelController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is built with the application context, so it is not tied to whichever activity
        // first asked for it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // LruCache's default sizeOf counts entries, so this cache keeps at most 20 bitmaps
                // whatever their byte size and evicts the least recently used one first.
                private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }
}
