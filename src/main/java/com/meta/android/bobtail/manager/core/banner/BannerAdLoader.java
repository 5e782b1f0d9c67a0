/*
 * Fetches banner ads over the network and turns the first element of the JSON array response into
 * a BannerBean. Two paths share the same request and parsing. loadBanner serves first loads: it
 * records the request time and wraps the bean in a BannerAdImpl. loadBannerAsync serves refreshes
 * and returns the bare bean through RefreshCallback. Both leave the calling thread through
 * AsyncExecutor and post most results back through a main-looper Handler, report every outcome
 * through AdEventReporter, and share one instance that also answers expiry checks from the
 * recorded times.
 */
package com.meta.android.bobtail.manager.core.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.network.http.HttpCallback;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.manager.bean.ad.BannerBean;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.core.request.SplashRequester;
import com.meta.android.bobtail.util.AsyncExecutor;
import com.meta.android.bobtail.util.Logger2;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdLoader {

    /**
     * Used to post listener calls onto the main thread from whatever thread SplashRequester calls
     * back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps request id to load time in milliseconds; it is static, the first-load and refresh paths
     * write to it, isStillValid reads it, and nothing in this class removes entries.
     */
    private static final HashMap<String, Long> requestTimes = new HashMap<>();

    /**
     * Private so that the holder's single instance is the only one.
     */
    private BannerAdLoader() {
    }

    public void loadBanner(Activity activity, @NonNull AdRequestParam adRequestParam, @NonNull IBannerAd.BannerLoadAdListener adLoadListener) {
        // The request event is reported on the caller's thread before the work moves to
        // AsyncExecutor.
        AdEventReporter.reportAdRequest(adRequestParam);
        AsyncExecutor.execute(() -> fetchBannerAsync(activity, adRequestParam, adLoadListener));
    }

    /**
     * The refresh entry point used by BannerAdImpl's timer task; it runs on the timer thread and
     * hands off to AsyncExecutor.
     */
    public void loadBannerAsync(@NonNull AdRequestParam adRequestParam, @NonNull BannerAdImpl.RefreshCallback refreshCallback) {
        AdEventReporter.reportAdRequest(adRequestParam);
        AsyncExecutor.execute(() -> {
            loadBannerCallback(adRequestParam, refreshCallback);
        });
    }



    private void fetchBannerAsync(Activity activity,AdRequestParam adRequestParam, IBannerAd.BannerLoadAdListener adLoadListener) {
        requestBanner(activity,adRequestParam, adLoadListener);
    }

    private void requestBanner(Activity activity, @NonNull AdRequestParam adRequestParam, @NonNull IBannerAd.BannerLoadAdListener adLoadListener) {

        SplashRequester.request(adRequestParam, new HttpCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                //联网错误
                if (response == null) {
                    AdEventReporter.reportRequestFail(1000, "network abnormal", "", adRequestParam.getUnitId());
                    if (adLoadListener != null) {
                        mainHandler.post(() -> adLoadListener.onError(1000, "network abnormal"));
                    }
                    return;
                }
                if (response.getCode() == 200) {
                    BannerBean bean = null;
                    try {
                        // Only element 0 is used, so any further elements are ignored.
                        JSONArray array = new JSONArray(response.getData());
                        bean = new BannerBean().fromJson(array.optJSONObject(0));
                        // The time is stamped right after parsing on the loading thread, and
                        // isStillValid measures expiry from this moment.
                        requestTimes.put(bean.getRequestId(), System.currentTimeMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A JSONException leaves bean null, which lands here with code 1002.
                    if (bean == null) {
                        AdEventReporter.reportRequestFail(1002, "parse error or unfilled", "", adRequestParam.getUnitId());
                        if (adLoadListener != null) {
                            mainHandler.post(() -> adLoadListener.onError(1002, "parse error or unfilled"));
                        }
                        return;
                    }
                    AdEventReporter.reportRequestSuccess(bean);
                    // The ad object is built on the loading thread, and only its delivery to the
                    // listener is posted.
                    BannerAdImpl bannerAd = new BannerAdImpl(activity,bean,adRequestParam);
                    if (adLoadListener != null) {
                        mainHandler.post(() -> adLoadListener.onAdLoaded(bannerAd));
                    }
                } else {
                    // For a non-200 response, a requestId is pulled from the body only for the
                    // error report; a parse failure or a missing field leaves it empty.
                    String requestId = "";
                    if (!TextUtils.isEmpty(response.getData())) {
                        try {
                            JSONArray array = new JSONArray(response.getData());
                            JSONObject object = array.optJSONObject(0);
                            requestId = object != null ? object.optString("requestId") : "";
                        } catch (JSONException e) {
                            Logger2.getInstance().log("parseResponse error", e);
                        }
                    }
                    AdEventReporter.reportRequestFail(response.getCode(), response.getMessage(), requestId, adRequestParam.getUnitId());
                    if (adLoadListener != null) {
                        mainHandler.post(() -> adLoadListener.onError(response.getCode(), response.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // A transport failure is reported with no request id and is delivered through
                // mainHandler.
                AdEventReporter.reportRequestFail(i, s, "", adRequestParam.getUnitId());
                if (adLoadListener != null) {
                    mainHandler.post(() -> adLoadListener.onError(i, s));
                }
            }
        });
    }

    /**
     * Refresh path: unlike requestBanner, it creates no BannerAdImpl; it stores the request time, so
     * the refreshed bean is judged by its own load.
     */
    private void loadBannerCallback(AdRequestParam adRequestParam, BannerAdImpl.RefreshCallback refreshCallback) {
        fetchBannerCallback(adRequestParam, refreshCallback);
    }

    private void fetchBannerCallback(@NonNull AdRequestParam adRequestParam, @NonNull BannerAdImpl.RefreshCallback refreshCallback) {
        SplashRequester.request(adRequestParam, new HttpCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                //联网错误
                if (response == null) {
                    AdEventReporter.reportRequestFail(1000, "network abnormal", "", adRequestParam.getUnitId());
                    if (refreshCallback != null) {
                        mainHandler.post(() -> refreshCallback.onError(1000, "network abnormal"));
                    }
                    return;
                }
                if (response.getCode() == 200) {
                    BannerBean bean = null;
                    try {
                        JSONArray array = new JSONArray(response.getData());
                        bean = new BannerBean().fromJson(array.optJSONObject(0));
                        requestTimes.put(bean.getRequestId(), System.currentTimeMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        AdEventReporter.reportRequestFail(1002, "parse error or unfilled", "", adRequestParam.getUnitId());
                        if (refreshCallback != null) {
                            mainHandler.post(() -> refreshCallback.onError(1002, "parse error or unfilled"));
                        }
                        return;
                    }
                    AdEventReporter.reportRequestSuccess(bean);
                    if (refreshCallback != null) {
                        // An effectively final copy is needed for the lambda, because bean is
                        // reassigned above.
                        BannerBean finalbean = bean;
                        mainHandler.post(() -> refreshCallback.onBannerLoaded(finalbean));
                    }
                } else {
                    String requestId = "";
                    if (!TextUtils.isEmpty(response.getData())) {
                        try {
                            JSONArray array = new JSONArray(response.getData());
                            JSONObject object = array.optJSONObject(0);
                            requestId = object != null ? object.optString("requestId") : "";
                        } catch (JSONException e) {
                            Logger2.getInstance().log("parseResponse error", e);
                        }
                    }
                    AdEventReporter.reportRequestFail(response.getCode(), response.getMessage(), requestId, adRequestParam.getUnitId());
                    if (refreshCallback != null) {
                        mainHandler.post(() -> refreshCallback.onError(response.getCode(), response.getMessage()));
                    }
                }
            }


            @Override
            public void onFailure(int i, String s) {
                AdEventReporter.reportRequestFail(i, s, "", adRequestParam.getUnitId());
                if (refreshCallback != null) {
                    // Like the first-load path, this is posted through mainHandler.
                    mainHandler.post(() -> refreshCallback.onError(i, s));
                }
            }
        });
    }



    public boolean isStillValid(BaseAdBean bean) {
        // Example: loaded at 1 000 ms, checked at 61 000 ms, with an effective time of 60 000
        // gives 60 000 ≤ 60 000, which is still valid; one millisecond later it is expired.
        Long time = requestTimes.get(bean.getRequestId());
        long startTime;
        if (null != time) {
            startTime = time;
        } else {
            // With no recorded time, the start is 0, so the difference is the full current epoch
            // time and the ad counts as expired unless its effective time is larger.
            startTime = 0;
        }
        long currentTime = System.currentTimeMillis();
        return currentTime - startTime <= bean.getEffectiveTime();
    }

    /**
     * INSTANCE is created when LoaderHolder is first initialized, which the JVM does once, on the
     * first getInstance call.
     */
    public static class LoaderHolder {
        private final static BannerAdLoader INSTANCE = new BannerAdLoader();

        public static BannerAdLoader getInstance() {
            return INSTANCE;
        }
    }

    public static BannerAdLoader sharedInstance() {
        return LoaderHolder.getInstance();
    }
}
