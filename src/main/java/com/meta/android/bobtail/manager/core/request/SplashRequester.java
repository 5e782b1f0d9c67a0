package com.meta.android.bobtail.manager.core.request;

import android.net.Uri;

import com.meta.android.bobtail.ad.http.ApiEndpoints;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.network.http.HttpCallback;
import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.util.AppInfoUtil;

/**
 * Asks the ad server for the ad of a splash or banner unit, on the calling (worker) thread. The
 * callback gets the server's answer (its data is a JSON array of ads), null when no answer came
 * (no connection, or the time ran out), or onFailure with the HTTP status of a refused request.
 */
public final class SplashRequester {

    private SplashRequester() {
    }

    public static void request(AdRequestParam param, HttpCallback<HttpResponse> callback) {
        request(param, callback, 0);
    }

    /**
     * timeoutMs above 0 bounds the connect and the read each.
     */
    public static void request(AdRequestParam param, HttpCallback<HttpResponse> callback, int timeoutMs) {
        String url = ApiEndpoints.apiUrl("ad/v1/bobtail/ad") + "?unitId=" + Uri.encode(param.getUnitId())
                + "&uid=" + Uri.encode(String.valueOf(AppInfoUtil.getUid()));
        HttpRequest.Builder builder = new HttpRequest.Builder().setUrl(url).setJsonResponse(true);
        if (timeoutMs > 0) {
            builder.setConnectTimeout(timeoutMs).setReadTimeout(timeoutMs);
        }
        HttpResponse response = HttpClientImpl.getInstance().execute(builder.build());
        if (response == null || response.isSuccess()) {
            callback.onSuccess(response);
        } else if (response.getCode() == 1000) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(response.getCode(), response.getMessage());
        }
    }
}
