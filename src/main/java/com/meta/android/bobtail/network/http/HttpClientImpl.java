/*
 * Performs blocking HTTP requests over HttpURLConnection and exposes them through one shared
 * client instance. Requests flow from execute or executeAsync into doExecute, which opens a
 * connection with openConnection2, copies headers, writes a POST body, reads the reply and fills
 * an HttpResponse. executeToString runs the same steps but returns only the body text.
 * fetchConnection hands back a connected HttpURLConnection that answered 200, following 301/302
 * redirects through followRedirect. The only shared state is the main-thread Handler used to
 * deliver async results, and all log lines of one request carry its start time as a key.
 */
package com.meta.android.bobtail.network.http;

import android.os.Handler;
import android.os.Looper;

import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.network.http.HttpCallback;
import com.meta.android.bobtail.network.http.HttpClient;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通的Http网络请求实现。
 */
public final class HttpClientImpl implements HttpClient {

    /**
     * Built once at class load on the main looper, so every async callback runs on the UI thread
     * whatever thread made the request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final String TAG = "HttpClientImpl";
    /**
     * Response header read by followRedirect to find the next URL.
     */
    private static final String HEAD_LOCATION = "Location";
    /**
     * Compared case-sensitively with the request method, so a method such as "post" is sent
     * without a body.
     */
    private static final String POST = "POST";

    public static HttpClientImpl getInstance() {
        return InstanceHolder.getInstance();
    }

    private HttpClientImpl() {

    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        // 如果在主线程进行网络请求，则直接返回错误 !!!
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Callers get null rather than an HttpResponse here, so they must check for null
            // before reading the result.
            return null;
        }
        return doExecute(request);
    }

    @Override
    public HttpURLConnection openConnection2(String link, String mode, int timeoutMs, int conTimeout) {
        URL url;
        try {
            Logger2.getInstance().log(TAG, "openUrl", link);
            url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Asks the server for an uncompressed body so the stream can be read as plain text.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestMethod(mode);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(conTimeout);
            return connection;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HttpURLConnection fetchConnection(HttpURLConnection connection) {
        return getSuccessConnection(connection, 3);
    }

    /**
     * Returns a connected connection only on HTTP 200, otherwise null after disconnecting. On any
     * other non-redirect status it calls itself again on the same connection with count lowered.
     * From fetchConnection's 3 that means calls with 3, 2, 1, 0, then -1 gives up. A null
     * connection or an IOException ends at once with null.
     */
    public HttpURLConnection getSuccessConnection(HttpURLConnection connection, int count) {
        if (count < 0) {
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }

        if (connection != null) {
            try {
                connection.connect();
                int code = connection.getResponseCode();
                Logger2.getInstance().log(TAG, "getSuccessConnection", connection.getURL().toString(), code);
                if (code == HttpURLConnection.HTTP_OK) {
                    return connection;
                }

                if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // Redirects get their own budget of hops and do not use the retry count.
                    return followRedirect(connection, 10);
                }

                return getSuccessConnection(connection, --count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (connection != null) {
            connection.disconnect();
        }

        return null;
    }

    /**
     * Each hop reads Location, keeps the method and both timeouts, disconnects the old connection
     * and opens a new one. Starting from 10 it allows hops at counts 10 down to 0, then returns
     * null at -1. Any status other than 200, 301 or 302, or any exception, disconnects and returns
     * null.
     */
    private HttpURLConnection followRedirect(HttpURLConnection connection, int count) {
        if (count < 0) {
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
        String redirectUrl = connection.getHeaderField(HEAD_LOCATION);
        Logger2.getInstance().log(TAG, "HTTP DOWNLOAD LOCATION", redirectUrl, count);
        String method = connection.getRequestMethod();
        int tms = connection.getConnectTimeout();
        int rtms = connection.getReadTimeout();
        connection.disconnect();
        try {
            connection = openConnection2(redirectUrl, method, tms, rtms);
            if (null == connection) {
                return null;
            }
            connection.connect();
            int code = connection.getResponseCode();
            Logger2.getInstance().log(TAG, "HTTP DOWNLOAD LOCATION CODE", connection.getURL().toString(), code);
            if (code == 200) {
                return connection;
            } else if (code == 301 || code == 302) {
                return followRedirect(connection, --count);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.disconnect();
        return null;
    }

    @Override
    public void executeAsync(HttpRequest request, HttpCallback<HttpResponse> callback) {
        // Each call starts a new plain thread. When callback is null the request still runs and
        // its result is dropped.
        new Thread(() -> {
            HttpResponse response = doExecute(request);
            if (callback != null) {
                // doExecute never returns null, so isSuccess is always available. It is true only
                // after an HTTP 200 whose body, if treated as JSON, parsed without error.
                if (response.isSuccess()) {
                    mainHandler.post(() -> dispatchResponse(callback, response));
                } else {
                    mainHandler.post(() -> dispatchFailure(callback, response));
                }
            }
        }).start();
    }

    /**
     * Returns the body lines joined without line breaks. It returns a fixed non-empty text when
     * the connection could not be opened, and an empty string on any exception. The status code is
     * not checked. A status for which getInputStream throws therefore also yields the empty
     * string.
     */
    public String executeToString(HttpRequest request) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        OutputStream outputStream = null;

        try {
            connection = this.openConnection2(request.getUrl(), request.getMethod(), request.getConnectTimeout(),
                    request.getReadTimeout());

            if (connection == null) {
                return "connection为空";
            }

            Map<String, String> heads = request.getHeaders();

            if ( heads != null && heads.size() > 0) {
                for (Map.Entry<String, String> entry : heads.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            boolean isOutput = false;
            String params = null;
            if (POST.equals(request.getMethod())) {
                params = request.getParams();

                if (null != params) {
                    // A body is sent only for POST with non-null params. setDoOutput must be set
                    // before connect, which is why it is decided here.
                    connection.setDoOutput(isOutput = true);
                }
            } else {
                connection.setDoOutput(isOutput);
            }
            connection.setDoInput(true);
            connection.connect();
            // 写入请求的字符串
            if (isOutput) {
                outputStream = connection.getOutputStream();
                // Encodes with the platform default charset, while the reply is decoded as UTF-8.
                outputStream.write(params.getBytes());
                outputStream.flush();
            }

            StringBuilder builder = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;

            while (null != (line = reader.readLine())) {
                builder.append(line);
            }

            return builder.toString();
        } catch (IOException io) {
            io.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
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

        return "";
    }

    /**
     * Always returns a non-null response. It is pre-filled with code 1000 and "network abnormal"
     * so a failed open or any exception leaves that code and message. On an exception the code may
     * already have been overwritten, so the logged code can differ from the response code.
     */
    private HttpResponse doExecute(HttpRequest request) {
        long tms = logRequest(request);

        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        OutputStream outputStream = null;
        int code = 1000;
        String ret = "network abnormal";
        response.setCode(code);
        response.setMessage(ret);

        try {
            connection = this.openConnection2(request.getUrl(), request.getMethod(), request.getConnectTimeout(),
                    request.getReadTimeout());

            if (connection == null) {
                return response;
            }

            Map<String, String> headers = request.getHeaders();

            if ( headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            boolean isOutput = false;
            String params = null;
            if (POST.equals(request.getMethod())) {
                params = request.getParams();

                if (null != params) {
                    connection.setDoOutput(isOutput = true);
                }
            } else {
                connection.setDoOutput(isOutput);
            }
            connection.setDoInput(true);
            connection.connect();
            // 写入请求的字符串
            if (isOutput) {
                outputStream = connection.getOutputStream();
                outputStream.write(params.getBytes());
                outputStream.flush();
            }

            // 读取
            code = connection.getResponseCode();

            if (code == HttpURLConnection.HTTP_OK) {
                // Success is marked before parsing, and a JSONException below resets it to false.
                response.setSuccess(true);
                StringBuilder builder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while (null != (line = reader.readLine())) {
                    builder.append(line);
                }

                ret = builder.toString();
                // 按 return_code / return_msg / data 结构解析返回内容
                if (request.isJsonResponse()) {
                    // For JSON replies the response code becomes the body's return_code, not the
                    // HTTP status. optInt gives 0 and optString gives an empty string when a key
                    // is missing, so a reply of {"return_msg":"ok"} yields code 0 and data "".
                    JSONObject json = new JSONObject(ret);
                    response.setCode(json.optInt("return_code"));
                    response.setMessage(json.optString("return_msg"));
                    response.setData(json.optString("data"));
                } else {
                    response.setCode(code);
                    response.setMessage("");
                }
            } else {
                // Non-200 replies are read from the error stream. success stays false, and the
                // HTTP status is stored as the code.
                StringBuilder builder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream(), "UTF-8"));
                String line = null;
                while (null != (line = reader.readLine())) {
                    builder.append(line);
                }
                ret = builder.toString();

                // The error body replaces the message only for codes above 999. For a status such
                // as 404 the message stays "network abnormal" and the body appears only in the
                // log.
                if (code > 999) {
                    response.setMessage(ret);
                }

                response.setCode(code);
            }

            logResponse(tms, code, ret, response);
            return response;
        } catch (IOException io) {
            io.printStackTrace();
            response.setSuccess(false);
        } catch (JSONException e) {
            e.printStackTrace();
            response.setSuccess(false);
        } catch (Exception e) {
            e.printStackTrace();
            response.setSuccess(false);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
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
        // Reached only after an exception, since the normal path returns inside the try.
        logResponse(tms, code, ret, response);
        return response;
    }

    /**
     * The returned start time serves both as the key that ties this request's log lines to its
     * response lines and as the base for the duration.
     */
    private long logRequest(HttpRequest request) {
        long tms = System.currentTimeMillis();
        Logger2.getInstance().log(TAG, "HTTP " + tms + " START", tms);
        Logger2.getInstance().log(TAG, "HTTP " + tms + " REQUEST URL", request.getUrl());
        Logger2.getInstance().log(TAG, "HTTP " + tms + " REQUEST METHOD", request.getMethod());
        Logger2.getInstance().log(TAG, "HTTP " + tms + " REQUEST HEADERS", request.getHeaders());
        Logger2.getInstance().log(TAG, "HTTP " + tms + " REQUEST PARAMS", request.getParams());
        return tms;
    }

    private void logResponse(long tms, int code, String ret, HttpResponse response) {
        Logger2.getInstance().log(TAG, "HTTP " + tms + " RESPONSE CODE", code);
        Logger2.getInstance().log(TAG, "HTTP " + tms + " RESPONSE MESSAGE", ret);
        Logger2.getInstance().log(TAG, "HTTP " + tms + " RESPONSE RETURN", response);
        long tme = System.currentTimeMillis();
        Logger2.getInstance().log(TAG, "HTTP " + tms + " END", tme);
        // For a start of 1000 and an end of 1250 this logs "cost 250ms".
        Logger2.getInstance().log(TAG, "HTTP " + tms + " TIME", String.format(Locale.ENGLISH, "cost %dms", tme - tms));
    }

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance call. JVM class initialization makes that creation happen once, even across
     * threads.
     */
    public static class InstanceHolder {
        private static final HttpClientImpl INSTANCE = new HttpClientImpl();

        public static HttpClientImpl getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Passes the response's code and message separately to onFailure, so a failure callback never
     * sees the response object itself.
     */
    public static void dispatchFailure(HttpCallback callback, HttpResponse response) {
        notifyFailure(callback, response);
    }

    public static void dispatchResponse(HttpCallback callback, HttpResponse response) {
        deliverResponse(callback, response);
    }

    private static void deliverResponse(HttpCallback callback, HttpResponse response) {
        callback.onSuccess(response);
    }

    private static void notifyFailure(HttpCallback callback, HttpResponse response) {
        callback.onFailure(response.getCode(), response.getMessage());
    }
}
