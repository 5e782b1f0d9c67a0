package net.base;

import net.jalvovia.HttpRequest;

/** A request ready for HttpClient.execute. */
public class HttpRequestBuilder {
    public final HttpRequest.RequestBody2 requestBody;

    public HttpRequestBuilder(HttpRequest request) {
        this.requestBody = new HttpRequest.RequestBody2(request);
    }
}
