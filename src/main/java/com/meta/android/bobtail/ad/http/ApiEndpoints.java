package com.meta.android.bobtail.ad.http;

import com.meta.box.BuildConfig;

/**
 * URLs of the Bobtail ad server's API, which stands beside the app's own API (BuildConfig.BASE_URL).
 */
public final class ApiEndpoints {

    private ApiEndpoints() {
    }

    public static String apiUrl(String path) {
        return BuildConfig.BASE_URL + path;
    }

    /**
     * Where the SDK's event reports of one kind (such as "video") go.
     */
    public static String reportUrl(String kind) {
        return apiUrl("report/v1/" + kind);
    }
}
