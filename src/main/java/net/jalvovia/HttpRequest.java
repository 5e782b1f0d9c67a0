package net.jalvovia;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import net.base.HttpRequestBase;

/** One HTTP request: url, method ("GET"/"POST"), headers, query params and body. */
public class HttpRequest extends HttpRequestBase {
    /** The user agent, built once from http.agent. */
    public static String userAgent;
    public String url;
    public final String method;
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> params = new HashMap<>();
    private final String body;

    public HttpRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public static class RequestBody2 {
        public final HttpRequest request;

        public RequestBody2(HttpRequest request) {
            this.request = request;
        }

        /** The url with the params appended as its query. */
        public String buildUrl(String url, Map<String, String> params) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.build().toString();
        }
    }
}
