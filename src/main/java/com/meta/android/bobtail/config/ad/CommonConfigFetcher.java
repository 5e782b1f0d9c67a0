package com.meta.android.bobtail.config.ad;

import com.meta.android.bobtail.ad.http.ApiEndpoints;
import com.meta.android.bobtail.ad.http.HttpClient2;
import com.meta.android.bobtail.ad.http.HttpRequest;
import com.meta.android.bobtail.ad.http.HttpResponse;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.IdUtils;
import com.meta.android.bobtail.util.BackgroundExecutor;
import com.meta.android.bobtail.util.Logger2;

import java.util.HashMap;
import java.util.Map;

public class CommonConfigFetcher {
    private static final String TAG = "d";

    /**
     * Recursive retry with retry values 0, 1 and 2, so at most three attempts with no delay
     * between them; after that it returns null.
     */
    private static HttpResponse requestWithRetry(String url, int retry) {
        if (retry >= 3) {
            Logger2.getInstance().log(TAG, "doRequest retry limit", url);
            return null;
        }
        HttpRequest request = new HttpRequest.Builder()
                .params(buildCommonParams())
                .cache(true)
                .get()
                .url(url)
                .cacheTime(1200000)
                .build();
        HttpResponse response = HttpClient2.getInstance().execute(request);
        Logger2.getInstance().log(TAG, "doRequest retry", retry, url, response);
        // Returns only a 200 response or null.
        return response != null && response.getCode() == 200 ? response : requestWithRetry(url, retry + 1);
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
        // Starting at 0 allows the full three attempts.
        HttpResponse resp = requestWithRetry(url, 0);
        // Only a 200 body is cached. On failure the callback is not called and the provider keeps
        // its current config.
        if (resp != null && resp.getCode() == 200) {
            AdConfigCache.cacheConfig(resp.getBody());
            callback.onConfigUpdated();
        }
    }

    public static void fetchConfigAsync(ConfigCallback callback) {
        // The whole fetch, retries included, runs off the caller's thread.
        BackgroundExecutor.execute(() -> fetchCommonConfig(callback));
    }

    public interface ConfigCallback {
        void onConfigUpdated();
    }
}
