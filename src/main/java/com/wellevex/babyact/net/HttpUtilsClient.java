/*
 * Serves one process-wide HttpUtils instance, which the nested holder class builds on the first
 * getInstence call through class initialization.
 */
package com.wellevex.babyact.net;

import com.lidroid.xutils.HttpUtils;

/**
 * Lazily created shared HttpUtils instance.
 */
class HttpUtilsClient {

  private HttpUtilsClient() {
    }

    public static HttpUtils getInstence() {
        return SingleHttpUtils.client;
    }

    private static class SingleHttpUtils {
        private static final HttpUtils client = new HttpUtils();
    }
}
