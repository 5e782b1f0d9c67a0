package com.meta.android.bobtail.network.http;

import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the Bobtail SDK: URL, method (GET unless set), timeouts, headers, the POST body,
 * whether the answer is the server's JSON envelope, and the caching and redirect choices.
 */
public class HttpRequest {

    private final String url;
    private final String method;
    private final int connectTimeout;
    private final int readTimeout;
    private final Map<String, String> headers;
    private final String params;
    private final boolean jsonResponse;
    private final boolean cacheable;
    private final boolean followRedirect;

    private HttpRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        headers = builder.headers;
        params = builder.params;
        jsonResponse = builder.jsonResponse;
        cacheable = builder.cacheable;
        followRedirect = builder.followRedirect;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getParams() {
        return params;
    }

    public boolean isJsonResponse() {
        return jsonResponse;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isFollowRedirect() {
        return followRedirect;
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private final Map<String, String> headers = new HashMap<>();
        private String params;
        private boolean jsonResponse;
        private boolean cacheable;
        private boolean followRedirect = true;
        private Map<String, ?> paramMap;
        private boolean jsonBody;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setJsonResponse(boolean jsonResponse) {
            this.jsonResponse = jsonResponse;
            return this;
        }

        public Builder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder setFollowRedirect(boolean followRedirect) {
            this.followRedirect = followRedirect;
            return this;
        }

        /**
         * The body as fields: sent as a form (a=1&b=2) or, with jsonBody, as one JSON object.
         */
        public Builder params(Map<String, ?> params) {
            this.paramMap = params;
            return this;
        }

        public Builder jsonBody(boolean jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        public HttpRequest build() {
            if (paramMap != null && jsonBody) {
                params = new JSONObject(paramMap).toString();
                headers.put("Content-Type", "application/json; charset=utf-8");
            } else if (paramMap != null) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, ?> entry : paramMap.entrySet()) {
                    form.append(form.length() == 0 ? "" : "&").append(Uri.encode(entry.getKey())).append('=')
                            .append(Uri.encode(String.valueOf(entry.getValue())));
                }
                params = form.toString();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
            }
            return new HttpRequest(this);
        }
    }
}
