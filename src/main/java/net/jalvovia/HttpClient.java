/*
 * Runs one blocking HTTP request described by an HttpRequestBuilder and returns the parsed body.
 * It fills in a default User-Agent, a JSON Content-Type for POST, and the query parameters, then
 * sends the request over HttpURLConnection. On HTTP 200 with a JSON object body, it either parses
 * the "data" field of a return_code wrapper or parses the whole object with the given parser.
 * Every failure and every unparsed body returns null, because HttpResponse keeps only the data.
 */
package net.jalvovia;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import android.text.TextUtils;

import logging.Logger2;
import net.base.HttpRequestBase;
import net.base.HttpRequestBuilder;
import parser.JsonParsable;

/**
 * @description : 网络请求
 */
public final class  HttpClient {

    /**
     * The builder argument is not used, and INSTANCE is built with null.
     */
    public HttpClient(HttpClientBuilder builder) {
    }

    /**
     * Holder class, so INSTANCE is created only when first read.
     */
    public static class InstanceHolder {
        public static final HttpClient INSTANCE = new HttpClient(null);
    }

    public static final int DEFAULT_FLAG = 0;

    static {
        new Handler(Looper.getMainLooper());
    }

    //执行请求(并解析返回值)
    @WorkerThread
    public <T> T execute(@NonNull HttpRequestBuilder builder, @NonNull JsonParsable<T> parser) {
        // Fails fast on the main thread, before any header or network work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //抛异常,不能在主线程请求网络
            throw new UnsupportedOperationException("can't request in main thread");
        }
        HttpRequest.RequestBody2 requestBody = builder.requestBody;
        Map<String, String> headers = requestBody.request.headers;
        // The default agent is cached in the static HttpRequest.userAgent. It is recomputed from
        // "http.agent" only while that cache is null or empty. If the property is null, the cache
        // becomes "" and the header is set to "".
        if (TextUtils.isEmpty(headers.get("User-Agent"))) {
            String userAgent;
            if (HttpRequest.userAgent != null && HttpRequest.userAgent.length() > 0) {
                userAgent = HttpRequest.userAgent;
            } else {
                HttpRequest.userAgent = System.getProperty("http.agent");
                StringBuilder agentBuilder = new StringBuilder();
                if (HttpRequest.userAgent != null) {
                    int length = HttpRequest.userAgent.length();
                    for (int index = 0; index < length; index++) {
                        char c = HttpRequest.userAgent.charAt(index);
                        // 非可打印ASCII字符转义为 \\uXXXX
                        if (c > 0x1f && c < 0x7f) {
                            agentBuilder.append(c);
                        } else {
                            agentBuilder.append(String.format("\\u%04x", (int) c));
                        }
                    }
                }
                HttpRequest.userAgent = agentBuilder.toString();
                userAgent = agentBuilder.toString();
            }
            headers.put("User-Agent", userAgent);
        }
        // Only POST gets a default Content-Type, and only when none was set.
        if ("POST".equals(requestBody.request.method) && TextUtils.isEmpty(headers.get("Content-Type"))) {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
        Map<String, String> params = requestBody.request.params;
        // With parameters present, buildUrl merges them into the URL for any method. With none,
        // only GET has its URL rebuilt, from an empty map, and other methods keep the URL as is.
        if (params != null && params.size() > 0) {
            if ("GET".equals(requestBody.request.method)) {
                params.putAll(new HashMap<>());
            }
            HttpRequest target = requestBody.request;
            target.url = requestBody.buildUrl(target.url, params);
        } else if ("GET".equals(requestBody.request.method)) {
            HttpRequest target = requestBody.request;
            target.url = requestBody.buildUrl(target.url, new HashMap<>());
        }
        HttpRequest request = requestBody.request;
        long startTime = System.currentTimeMillis();
        Logger2.debug("a", "----HTTP LOG----", "request start", startTime);
        Logger2.debug("a", "----HTTP LOG----", "request url", request.url);
        Logger2.debug("a", "----HTTP LOG----", "request method", request.method);
        Logger2.debug("a", "----HTTP LOG----", "request header", request.headers);
        Logger2.debug("a", "----HTTP LOG----", "request body", request.getBody());
        // Stays 200 in the failure log when the request fails before a response code is read.
        int responseCode = 200;
        BufferedReader reader = null;
        String responseText = null;
        OutputStream stream = null;
        HttpURLConnection connection = null;
        int code;
        String message;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(request.method);
            // 10 s each for connecting and for reading.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Map<String, String> requestHeaders = request.headers;
            if (requestHeaders != null && requestHeaders.size() > 0) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    // Entries with a null key or value are skipped.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            boolean hasBody = false;
            String body;
            // A body is written only for POST with a non-null body. Every other method has output
            // turned off.
            if ("POST".equals(request.method)) {
                body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    hasBody = true;
                }
            } else {
                connection.setDoOutput(false);
                body = null;
            }
            connection.setDoInput(true);
            connection.connect();
            if (hasBody) {
                stream = connection.getOutputStream();
                stream.write(body.getBytes());
                stream.flush();
            }
            responseCode = connection.getResponseCode();
            int resultCode;
            String resultMessage;
            T data;
            // Only HTTP_OK counts as success. Any other code, including other 2xx, reads the error
            // stream. If that stream is null, the read fails and lands in the catch-all below.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Lines are joined without their line breaks. Valid JSON is unchanged by this,
                // since raw line breaks can only sit between tokens.
                StringBuilder textBuilder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    textBuilder.append(line);
                }
                responseText = textBuilder.toString();
                if (!responseText.isEmpty()) {
                    // A body that is JSON but not an object, such as an array or a number, gives
                    // null data, with the raw text as the message.
                    Object value = new JSONTokener(responseText).nextValue();
                    if (value instanceof JSONObject) {
                        JSONObject object = (JSONObject) value;
                        // 带 return_code 的包装格式, 业务数据在 data 字段中
                        if (object.has("return_code")) {
                            resultCode = object.optInt("return_code");
                            resultMessage = object.has("return_msg") ? object.optString("return_msg") : "";
                            if (object.has("data")) {
                                // optString turns a nested object back into text, which is then
                                // re-parsed. For {"return_code":0,"data":{"id":1}}, the parser
                                // receives {"id":1}. An array in "data" gives null.
                                Object dataValue = new JSONTokener(object.optString("data")).nextValue();
                                data = dataValue instanceof JSONObject ? parser.parseJson((JSONObject) dataValue) : null;
                            } else {
                                data = null;
                            }
                        } else {
                            // Without return_code, the whole object goes to the parser.
                            data = parser.parseJson(object);
                            resultCode = responseCode;
                            resultMessage = responseText;
                        }
                    } else {
                        resultCode = responseCode;
                        resultMessage = responseText;
                        data = null;
                    }
                } else {
                    resultCode = responseCode;
                    resultMessage = responseText;
                    data = null;
                }
            } else {
                StringBuilder textBuilder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    textBuilder.append(line);
                }
                responseText = textBuilder.toString();
                resultCode = responseCode;
                resultMessage = responseText;
                data = null;
            }
            HttpResponse<T> response = new HttpResponse<>(resultCode, resultMessage, data);
            logResponse(request, startTime, responseCode, responseText, response);
            return response.data;
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
            code = 1001;
            message = "parse data exception";
        } catch (Throwable e) {
            e.printStackTrace();
            code = 1000;
            message = "network abnormal";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Data is always null here, so the caller cannot tell a failure from a body that had no
        // parsable data.
        HttpResponse<T> response = new HttpResponse<>(code, message, null);
        logResponse(request, startTime, responseCode, responseText, response);
        return response.data;
    }

    //打印响应日志
    public final void logResponse(HttpRequestBase request, long startTime, int code, String message, HttpResponse<?> response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.debug("a", "----HTTP LOG----", "response end", currentTimeMillis);
        Logger2.debug("a", "----HTTP LOG----", "response url", ((HttpRequest) request).url);
        Logger2.debug("a", "----HTTP LOG----", "response code", code);
        Logger2.debug("a", "----HTTP LOG----", "response message", message);
        Logger2.debug("a", "----HTTP LOG----", "response body", response);
        Logger2.debug("a", "----HTTP LOG----", "response cost",
                String.format(Locale.ENGLISH, "cost %dms", currentTimeMillis - startTime));
    }

}
