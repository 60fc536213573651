/*
 * Runs HTTP GET requests on background threads and parses each JSON response with Gson into the
 * requested type. The result comes back on the main thread. get builds the URL from the base
 * string resource and the path, opens the connection, and rejects any status other than 200. It
 * reads the whole body as UTF-8, parses it, and posts onSuccess. Any exception on the way, whether
 * network, status or parsing, is turned into a message and posted to onError.
 */
package com.welrolor.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app3743.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's HTTP client: GETs api_base_url + path off the main thread, parses the JSON with Gson
 * and hands the bean (or an error message) to the callback on the main thread.
 */
public class ApiClient {

    /**
     * Both methods run on the main thread, and one of them is posted for each request that reaches
     * the catch or the success post.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String message);
    }

    /**
     * A single shared Gson parses every response.
     */
    private static final Gson GSON = new Gson();
    /**
     * The cached pool starts threads as needed and reuses idle ones. Daemon threads do not keep
     * the process alive.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "api-client");
            t.setDaemon(true);
            return t;
        }
    });

    /** path: relative to api_base_url, with its query (values URL-encoded), e.g. "goods?cat=1&page=1". */
    public static <T> void get(Context context, final String path, final Type type, final Callback<T> callback) {
        // The path is appended to the base string with no separator added.
        final String url = context.getString(R.string.api_base_url) + path;
        // Results are posted through this handler so callbacks can touch views.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // The timeouts are in milliseconds: 5 seconds to connect and 10 seconds per
                    // read.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);
                    try {
                        // For example, a 404 becomes an IOException with message "HTTP 404", which
                        // the catch below passes on to onError.
                        int code = conn.getResponseCode();
                        if (code != HttpURLConnection.HTTP_OK) {
                            throw new IOException("HTTP " + code);
                        }
                        // Reads the whole body into memory, 8192 bytes at a time, until the stream
                        // reports end.
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        try (InputStream in = conn.getInputStream()) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                body.write(buffer, 0, n);
                            }
                        }
                        // A body that does not fit the type makes Gson throw, which ends in
                        // onError rather than onSuccess.
                        final T data = GSON.fromJson(new String(body.toByteArray(), StandardCharsets.UTF_8), type);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(data);
                            }
                        });
                    } finally {
                        // Runs on success and on failure, so the connection is released either
                        // way.
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    // toString includes the exception class name along with its message.
                    final String message = e.toString();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(message);
                        }
                    });
                }
            }
        });
    }
}
