/*
 * Loads splash ads. loadAd records the start time, reports the request and queues a task on the
 * executor. fetchSplashAd calls SplashRequester with whatever is left of a 3-second window since
 * loadAd. On a 200 answer it parses the first JSON array element into an AdBean2 and stores its
 * load time in the static requestTimes map, which isAdValid later reads for expiry checks.
 * Visit-download ads first resolve their real download link on another background task. Every
 * listener callback goes to the main thread through mainHandler.
 */
package com.meta.android.bobtail.manager.core.splash;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.network.http.HttpCallback;
import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.manager.bean.ad.AdBean2;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.manager.core.request.SplashRequester;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.util.AsyncExecutor;
import app.callbacks.TaskRunnable;
import com.meta.android.bobtail.util.Logger2;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdLoader {
    /**
     * Start of the most recent loadAd call; fetchSplashAd measures the remaining wait from it.
     */
    private long lastRequestTime;
    /**
     * Posts listener callbacks onto the app's main looper.
     */
    private final Handler mainHandler;
    /**
     * Maps a requestId to the time its successful response was parsed; the map is static, so all
     * loads share it.
     */
    private static final HashMap<String, Long> requestTimes;

    private SplashAdLoader() {
        // The config holder must already have a context when getInstance is first called, because
        // creating the instance reads its main looper.
        mainHandler = new Handler(AdSdkConfigHolder.getInstance().getContext().getMainLooper());
    }

    public static final class InstanceHolder{
        private static final SplashAdLoader INSTANCE=new SplashAdLoader();
        public static SplashAdLoader getInstance(){
            return INSTANCE;
        }
    }

    public static SplashAdLoader getInstance(){
        return SplashAdLoader.InstanceHolder.getInstance();
    }

    static {
        requestTimes = new HashMap<>();
    }

    public void loadAd(@NonNull final AdRequestParam adRequestParam, @NonNull final ISplashAd.SplashAdListener listener) {
        lastRequestTime = System.currentTimeMillis();
        AdEventReporter.reportAdRequest(adRequestParam);
        // Work runs on the executor, so loadAd returns at once.
        AsyncExecutor.execute(new TaskRunnable(this, adRequestParam, listener, 1));
    }


    public boolean isAdValid(BaseAdBean adBean) {
        // An unknown requestId gives timestamp 0, so the age becomes the whole current clock value
        // and the ad counts as expired. Example: effective time 1800000 with an ad loaded 600000
        // ms ago is valid.
        Long requestTime = requestTimes.get(adBean.getRequestId());
        long timestamp = requestTime != null ? requestTime : 0;
        return System.currentTimeMillis() - timestamp <= adBean.getEffectiveTime();
    }


    private void notifyAdLoading(final AdBean2 adBean2, final ISplashAd.SplashAdListener splashAdListener) {
        AsyncExecutor.execute(() -> resolveDownloadLink(adBean2, splashAdListener));
    }

    private void resolveDownloadLink(final AdBean2 adBean2, final ISplashAd.SplashAdListener splashAdListener) {
        // Blocking network call, so this runs on the executor thread started by notifyAdLoading.
        HttpRequest request = new HttpRequest.Builder().setUrl(adBean2.getDownloadUrl()).build();
        String result = HttpClientImpl.getInstance().executeToString(request);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataJson;
            String dstLink;
            String clickId;
            // optInt returns 0 when "ret" is missing, so such a body is read as success. Only
            // non-empty dstlink and clickid values replace the bean's fields.
            if (jsonObject.optInt("ret") == 0) {
                dataJson = jsonObject.optJSONObject("data");
                if (dataJson == null) dataJson = new JSONObject();
                dstLink = dataJson.optString("dstlink");
                if (!TextUtils.isEmpty(dstLink)) {
                    adBean2.setDownloadUrl(dstLink);
                }
                clickId = dataJson.optString("clickid");
                if (!TextUtils.isEmpty(clickId)) {
                    adBean2.setClickid(clickId);
                }
            }

            // The ad is delivered whether or not the link was resolved; a JSON error also delivers
            // it with its original link.
            dispatchAdReady(adBean2, splashAdListener);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            dispatchAdReady(adBean2, splashAdListener);
        }

    }

    private void dispatchAdReady(final AdBean2 adBean2, @NonNull final ISplashAd.SplashAdListener splashAdListener) {
        // Reports success on the current background thread, then moves the listener callback to
        // the main thread.
        AdEventReporter.reportRequestSuccess(adBean2);
        mainHandler.post(() -> notifyAdLoaded(adBean2, splashAdListener));
    }


    public void loadSplash(AdRequestParam adRequestParam, ISplashAd.SplashAdListener listener) {
        requestSplashAd(adRequestParam, listener);
    }

    private void requestSplashAd(@NonNull AdRequestParam adRequestParam, @NonNull ISplashAd.SplashAdListener splashAdListener) {
        fetchSplashAd(adRequestParam, splashAdListener);
    }


    private void fetchSplashAd(
        @NonNull final AdRequestParam adRequestParam,
        @NonNull final ISplashAd.SplashAdListener listener
    ) {
        // Remaining part of the 3 second window since loadAd was called
        long timeCost = System.currentTimeMillis() - lastRequestTime;
        // Example: 1200 ms already spent gives a waitTime of 1800; 3500 ms spent gives 0.
        long waitTime = timeCost >= 3000 ? 0 : 3000 - timeCost;
        SplashRequester.request(adRequestParam, new HttpCallback<HttpResponse>() {
            @Override
            public void onFailure(int code, String message) {
                AdEventReporter.reportRequestFail(code, message, "", adRequestParam.getUnitId());
                // The failure callback runs on the main looper.
                mainHandler.post(() -> notifyError(listener, code, message));
            }

            private static void notifyError(final ISplashAd.SplashAdListener listener, int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                String requestId = "";
                // A null response is reported as code 1000 and given to the listener as onTimeout,
                // not onError.
                if (response == null) {
                    AdEventReporter.reportRequestFail(1000, "network abnormal", "", adRequestParam.getUnitId());
                    if (listener != null) {
                        mainHandler.post(() -> notifyTimeout(listener));
                    }

                } else {
                    if (response.getCode() != 200) {
                        try {
                            String body = response.getData();
                            // For a non-200 status the requestId is taken from the body's first
                            // element when there is one. A literal "null" body is skipped, and a
                            // parse failure only leaves requestId empty.
                            if (!TextUtils.isEmpty(body) && !"null".equals(body)) {
                                JSONArray requestArray = new JSONArray(response.getData());
                                JSONObject jsonObject = requestArray.optJSONObject(0);
                                if (jsonObject != null) requestId = jsonObject.optString("requestId");
                            }
                        } catch (JSONException jsonException) {
                            Logger2.getInstance().log("parseResponse error", jsonException);
                        }

                        AdEventReporter.reportRequestFail(response.getCode(), response.getMessage(), requestId, adRequestParam.getUnitId());
                        if (listener != null) {
                            mainHandler.post(() -> notifyResponseError(listener, response));
                        }

                    } else {
                        AdBean2 adBean2 = null;
                        try {
                            // The load time is stored only after fromJson returns, so only parsed
                            // ads get one. A JSONException leaves adBean2 null, which leads to the
                            // 1002 error below.
                            JSONArray requestArray = new JSONArray(response.getData());
                            adBean2 = (new AdBean2()).fromJson(requestArray.optJSONObject(0));
                            requestTimes.put(adBean2.getRequestId(), System.currentTimeMillis());
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }

                        if (adBean2 == null) {
                            AdEventReporter.reportRequestFail(response.getCode(), response.getMessage(), "", adRequestParam.getUnitId());
                            if (listener != null) {
                                mainHandler.post(() -> notifyParseError(listener));
                            }
                        } else if (adBean2.getIsVisitDownloadType() == 1) {
                            notifyAdLoading(adBean2, listener);
                        } else {
                            dispatchAdReady(adBean2, listener);
                        }

                    }
                }
            }

            private static void notifyTimeout(final ISplashAd.SplashAdListener listener) {
                listener.onTimeout();
            }

            private static void notifyParseError(final ISplashAd.SplashAdListener listener) {
                listener.onError(1002, "parse error or unfilled");
            }

            private static void notifyResponseError(final ISplashAd.SplashAdListener listener, final HttpResponse response) {
                listener.onError(response.getCode(), response.getMessage());
            }
        }, (int)waitTime);
    }

    /**
     * Runs on the main thread and wraps the bean with the SDK context for the listener.
     */
    private static void notifyAdLoaded(AdBean2 adBean2, ISplashAd.SplashAdListener listener) {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        listener.onAdLoaded(new SplashAdWrapper(context, adBean2));
    }
}
