/*
 * Fetches the common ad config in the background with up to three GET attempts, stores the
 * response body through AdConfigCache and then runs the caller's callback. fetchConfigAsync is the
 * entry point; the callback is skipped when every attempt fails.
 */
package com.meta.android.bobtail.config.ad;

import android.net.Uri;

import com.meta.android.bobtail.ad.http.ApiEndpoints;
import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.IdUtils;
import com.meta.android.bobtail.util.AsyncExecutor;
import com.meta.android.bobtail.util.Logger2;

import java.util.HashMap;
import java.util.Map;

public class CommonConfigFetcher {
    private static final String TAG = "d";

    private static HttpResponse requestWithRetry(String url, int retry) {
        // Attempts run with retry 0, 1 and 2, back to back with no delay, so a call starting at 0
        // makes at most three requests before returning null.
        if (retry >= 3) {
            Logger2.getInstance().log(TAG, "doRequest retry limit", url);
            return null;
        }
        HttpRequest request = new HttpRequest.Builder()
                .setCacheable(true)
                .setMethod("GET")
                .setUrl(url + "?" + toQuery(buildCommonParams()))
                .build();
        HttpResponse response = HttpClientImpl.getInstance().execute(request);
        Logger2.getInstance().log(TAG, "doRequest retry", retry, url, response);
        // Only a non-null response with code 200 is returned; anything else recurses with retry +
        // 1.
        return response != null && response.getCode() == 200 ? response : requestWithRetry(url, retry + 1);
    }

    private static String toQuery(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Values are URI-encoded but keys are not; a HashMap has no fixed order, so parameter
            // order may vary between calls.
            query.append(entry.getKey()).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return query.toString();
    }

    public static Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appPackage", AppInfoUtil.getPackageName());
        params.put("sdkVersion", IdUtils.getSdkVersion());
        params.put("appVersion", AppInfoUtil.getVersionName());
        return params;
    }

    private static void fetchCommonConfig(ConfigCallback callback) {
        String url = ApiEndpoints.apiUrl("transfer/config/getAdCommonConfigScheme");
        HttpResponse resp = requestWithRetry(url, 0);
        if (resp != null && resp.getCode() == 200) {
            // Caching comes before the callback because the callback reparses from the cache. An
            // empty body is not cached, yet the callback still runs and reparses the old cache.
            AdConfigCache.cacheConfig(resp.getData());
            callback.onConfigUpdated();
        }
    }

    public static void fetchConfigAsync(ConfigCallback callback) {
        AsyncExecutor.execute(() -> fetchCommonConfig(callback));
    }

    public interface ConfigCallback {
        void onConfigUpdated();
    }
}
