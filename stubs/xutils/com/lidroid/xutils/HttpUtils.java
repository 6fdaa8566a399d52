// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project from its callers.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Sends requests through HttpURLConnection on a worker thread; callbacks run on the main looper. */
public class HttpUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xutils-http");
        t.setDaemon(true);
        return t;
    });
    /**
     * Only this stub keeps a pending-request counter and the pendingRequests method; xUtils
     * HttpUtils has neither.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();
    private final int timeout;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int connTimeout) {
        timeout = connTimeout;
    }

    /** For tests: requests sent whose last callback has not yet run on the main looper. */
    public static int pendingRequests() {
        return PENDING.get();
    }

    public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url,
                                   final RequestParams params, final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        PENDING.incrementAndGet();
        post(() -> {
            if (!handler.isCancelled()) callBack.onStart();
        });
        POOL.execute(() -> run(handler, method, url, params, callBack));
        return handler;
    }

    @SuppressWarnings("unchecked")
    private <T> void run(final HttpHandler<T> handler, HttpRequest.HttpMethod method, String url,
                         RequestParams params, final RequestCallBack<T> callBack) {
        ResponseInfo<T> info = null;
        HttpException error = null;
        String msg = null;
        try {
            String query = params == null ? "" : params.getQueryString();
            if (!query.isEmpty()) url += (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (method != HttpRequest.HttpMethod.GET) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                String type = params == null ? null : params.writeBody(body);
                if (type != null) conn.setRequestProperty("Content-Type", type);
                final long total = body.size();
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(total);
                OutputStream out = conn.getOutputStream();
                body.writeTo(out);
                out.close();
                post(() -> {
                    // Upload progress arrives here once, after the whole body has been sent, with
                    // current equal to total, while xUtils calls onLoading repeatedly as the bytes
                    // go out.
                    if (!handler.isCancelled()) callBack.onLoading(total, total, true);
                });
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                in.close();
            }
            if (code < 300) {
                info = new ResponseInfo<T>((T) new String(buf.toByteArray(), StandardCharsets.UTF_8), code);
            } else {
                msg = conn.getResponseMessage();
                error = new HttpException(code + " " + msg);
            }
            conn.disconnect();
        } catch (Exception e) {
            error = new HttpException(e);
            msg = e.getMessage() == null ? e.toString() : e.getMessage();
        }
        final ResponseInfo<T> fInfo = info;
        final HttpException fError = error;
        final String fMsg = msg;
        post(() -> {
            try {
                if (handler.isCancelled()) return;
                if (fInfo != null) callBack.onSuccess(fInfo);
                else callBack.onFailure(fError, fMsg);
            } finally {
                PENDING.decrementAndGet();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
