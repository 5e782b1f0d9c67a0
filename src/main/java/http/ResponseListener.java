package http;

import org.json.JSONObject;

/** Gets a request's response and its body as JSON (null when the body is none or not JSON). */
public interface ResponseListener {
    void onResponse(HttpResponse response, JSONObject json);
}
