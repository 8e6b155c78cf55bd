// Stand-in for Glide's entry point (not available here): loads an image URL into an ImageView off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The URL each view asked for last (main thread only), so a recycled row keeps its newest image. */
    private static final Map<ImageView, String> WANTED = new WeakHashMap<>();

    public static RequestManager with(Context context) {
        // The context is ignored; Glide ties the manager to the lifecycle of that context.
        return new RequestManager();
    }

    public static class RequestManager {
        public RequestBuilder load(String url) {
            return new RequestBuilder(url);
        }
    }

    public static class RequestBuilder {
        private final String url;
        private RequestOptions options;

        RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder apply(RequestOptions options) {
            // Replaces any earlier options, where Glide's apply merges them.
            this.options = options;
            return this;
        }

        /** Starts the load; on any failure the view is left as it is. */
        public void into(final ImageView view) {
            WANTED.put(view, url);
            if (url == null || url.isEmpty()) {
                return;
            }
            LOADER.execute(() -> {
                // Fetches anew on every load, without Glide's memory and disk caches.
                final Bitmap bitmap = fetch(url);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!url.equals(WANTED.get(view))) {
                        return;
                    }
                    // Glide crops the bitmap itself for centre-crop; this stub only sets the
                    // view's scale type.
                    if (options != null && options.scaleType != null) {
                        view.setScaleType(options.scaleType);
                    }
                    view.setImageBitmap(bitmap);
                });
            });
        }
    }

    static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
