/*
 * Wraps an OkHttp response with its attempt number, status code and body length, and reads the
 * body text once, caching it for later calls.
 */
package app.network;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponseHolder {
    public Response response;
    public int code;
    public int attempt;
    public int contentLength;
    public String cachedBody = null;

    public HttpResponseHolder(Response response,int attempt){
        this.response = response;
        this.attempt = attempt;
        this.code = response.code();
        ResponseBody body = this.response.body();
        // OkHttp reports -1 when the length is unknown; a missing body is stored as 0.
        this.contentLength = body != null ? (int) body.contentLength() : 0;
    }

    public String getBodyString() throws IOException {
        if (cachedBody == null) {
            ResponseBody body = response.body();
            // The body stream can be consumed only once, hence the cache; a missing body becomes
            // "".
            cachedBody = body != null ? body.string() : null;
            if (cachedBody == null) {
                cachedBody = "";
            }
        }
        return cachedBody;
    }
}
