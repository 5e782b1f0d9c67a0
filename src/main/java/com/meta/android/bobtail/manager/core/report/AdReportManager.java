/*
 * Sends tracking URLs as background GET requests through one shared instance. reportUrls takes a
 * URL list from a map by key and fills in the interaction macros when the key is a known monitor
 * key. It then hands each non-empty URL to doGetAsync, which runs doGet on the executor. doGet
 * tries again until it gets a 200 answer or has made three attempts. replaceMacros lets callers
 * make the macro fill-in depend on AdDspChecker.
 */
package com.meta.android.bobtail.manager.core.report;

import android.text.TextUtils;

import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.util.AsyncExecutor;
import com.meta.android.bobtail.util.Logger2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AdReportManager {
    /**
     * The holder class is initialised only on first access, so the JVM creates the single instance
     * lazily and thread-safely.
     */
    public static class InstanceHolder{
        private static final AdReportManager INSTANCE=new AdReportManager();
        public static AdReportManager getInstance(){
            return INSTANCE;
        }
    }

    public static AdReportManager getInstance(){
        return  InstanceHolder.getInstance();
    }
    /**
     * Keys whose URLs get macro values in reportUrls; URLs under any other key are sent unchanged.
     */
    private final String[] monitorUrlKeys = {"showMonitorUrlList","clickMonitorUrlList","adDownloadStartMonitorUrlList","adDownloadEndMonitorUrlList","appInstallEndMonitorUrlList"};
    private AdReportManager() {
    }

    /**
     * Sends the URL as an asynchronous GET; postData plays no part in the request.
     */
    private void postUrl(String url, String postData) {
        doGetAsync(url);
    }

    private void startGet(String url) {
        // Starts the attempt counter at 0, which gives doGet up to three attempts.
        doGet(url,0);
    }

    public String replaceMacros(int dsp, String pkn,String url,AdInteractionInfo adInteractionInfo){
        if(AdDspChecker.shouldReplace(dsp,pkn)) {
            return replaceMacroValues(url, adInteractionInfo);
        }
        return url;
    }

    // Fills the monitor URL placeholders with the interaction values
    public String replaceMacroValues(String originUrl,AdInteractionInfo adInteractionInfo){
        if(!TextUtils.isEmpty(originUrl) && adInteractionInfo!=null) {
            // Both __TS__ and __SEC__ read the clock at this moment, for example 123456 ms gives
            // __TS__=123456 and __SEC__=123. The view width and height each fill two macro names.
            originUrl = originUrl
                    .replace("__AD_WIDTH__",String.valueOf(adInteractionInfo.getAdViewWidth()))
                    .replace("__AD_HEIGHT__",String.valueOf(adInteractionInfo.getAdViewHeight()))
                    .replace("__SCREEN_CLICK_DOWN_X__",String.valueOf(adInteractionInfo.getDownRawX()))
                    .replace("__SCREEN_CLICK_DOWN_Y__",String.valueOf(adInteractionInfo.getDownRawY()))
                    .replace("__SCREEN_CLICK_UP_X__",String.valueOf(adInteractionInfo.getUpRawX()))
                    .replace("__SCREEN_CLICK_UP_Y__",String.valueOf(adInteractionInfo.getUpRawY()))
                    .replace("__CLICK_DOWN_X__",String.valueOf(adInteractionInfo.getDownX()))
                    .replace("__CLICK_DOWN_Y__",String.valueOf(adInteractionInfo.getDownY()))
                    .replace("__CLICK_UP_X__",String.valueOf(adInteractionInfo.getUpX()))
                    .replace("__CLICK_UP_Y__",String.valueOf(adInteractionInfo.getUpY()))
                    .replace("__CLICK_DOWN_TS__",String.valueOf(adInteractionInfo.getClickDownTime()))
                    .replace("__CLICK_UP_TS__",String.valueOf(adInteractionInfo.getClickUpTime()))
                    .replace("__TS__",String.valueOf(System.currentTimeMillis()))
                    .replace("__SEC__",String.valueOf(System.currentTimeMillis()/1000))
                    .replace("__CLICK_ID__",adInteractionInfo.getClickId())
                    .replace("__SLOTWIDTH__",String.valueOf(adInteractionInfo.getAdViewWidth()))
                    .replace("__SLOTHEIGHT__",String.valueOf(adInteractionInfo.getAdViewHeight()));

        }
        // An empty URL or a null interaction info returns the input as it was.
        return originUrl;
    }

    public void doGetAsync(String url){
        // Null or empty URLs are dropped without any request.
        if(!TextUtils.isEmpty(url)) {
            AsyncExecutor.execute(() -> startGet(url));
        }
    }

    // Retries the request until it answers 200, at most 3 attempts
    public void doGet(String url,int getNum) {
        // getNum counts the attempts already made, so requests go out at 0, 1 and 2, and the call
        // stops at 3.
        if(getNum>= 3) {
            Logger2.getInstance().log("ExternalAdEvent", "doGet retry limit", url);
            return;
        }
        // Redirects are not followed, so a 3xx answer counts as not 200 and is tried again.
        HttpRequest request = new HttpRequest.Builder().setCacheable(true)
                .setFollowRedirect(false)
                .setUrl(url).build();
        HttpResponse response = HttpClientImpl.getInstance().execute(request);
        Logger2.getInstance().log("ExternalAdEvent", "doGet retry", getNum, url, response);
        // Tries again right away on the same thread, so the recursion is at most three calls deep.
        if(response==null||response.getCode()!=200) {
            doGet(url, ++getNum);
        }
    }

    public void reportUrls(String urlName, Map<String,Object> monitorUrlMap, String postData, AdInteractionInfo adInteractionInfo){
        try {
            Logger2.getInstance().log("dspReport.key", urlName);
            // A key with no entry ends the call quietly.
            Object monitorUrlList = monitorUrlMap.get(urlName);
            if (monitorUrlList == null) {
                return;
            }

            // The cast is unchecked. A value that is not a list, a non-String element or a null
            // map throws, and the catch below logs it, so errors never reach the caller. URLs
            // already sent before a bad element stay sent.
            List<String> originUrlList = (List<String>) monitorUrlList;
            if (!originUrlList.isEmpty()) {
                for (String originUrl : originUrlList) {
                    String url = isMonitorKey(urlName)?replaceMacroValues(originUrl,adInteractionInfo):originUrl;
                    Logger2.getInstance().log("dspReport.url", url);
                    if(!TextUtils.isEmpty(url)) {
                        postUrl(url, postData);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.getInstance().log("dspReport", e);
        }
    }

    public boolean isMonitorKey(String url){
        // Exact, case-sensitive match against the keys in monitorUrlKeys.
        return Arrays.asList(monitorUrlKeys).contains(url);
    }
}
