package com.meta.android.bobtail.network.http;

import java.net.HttpURLConnection;

/**
 * The Bobtail SDK's HTTP client: blocking and asynchronous requests, and the raw connections its
 * downloads use.
 */
public interface HttpClient {

    HttpResponse execute(HttpRequest request);

    void executeAsync(HttpRequest request, HttpCallback<HttpResponse> callback);

    HttpURLConnection openConnection2(String link, String mode, int timeoutMs, int conTimeout);

    HttpURLConnection fetchConnection(HttpURLConnection connection);
}
