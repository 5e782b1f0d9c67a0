/*
 * Loads and shows one interaction express ad through TTAdSdk. show() only requests the ad: it
 * builds an AdSlot from adInfo and passes ExpressLoadListener to loadInteractionExpressAd, which
 * keeps the first returned ad in expressAd and notifies load success or failure. showAd() then
 * attaches ExpressInteractionListener, remembers the activity and calls render. Only
 * onRenderSuccess displays the ad, and it uses that remembered activity once.
 */
package ad.express;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import adtype.AdAdapter;

import aderror.AdError2;

import logging.Logger2;

import java.util.List;

public final class ExpressAdLoader extends AdAdapter {
    public final String tag = ExpressAdLoader.class.getSimpleName();

    public TTNativeExpressAd expressAd;

    private Activity renderActivity;

    @Override 
    public void show(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);

        final ExpressLoadListener listener = new ExpressLoadListener();
        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests exactly one ad; extraValue is passed as the load sequence and pos as a string,
        // for example pos 3 becomes "3".
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfo.unitId)
                .setSupportDeepLink(true)
                .setAdloadSeq(adInfo.extraValue)
                .setPrimeRit(String.valueOf(adInfo.pos))
                .setAdCount(1);

        // The accepted express view size is fixed at 300 by 300, whatever the activity's size.
        builder.setExpressViewAcceptedSize(300.0f, 300.0f);
        Logger2.log(tag, "loadConfig error");
        adNative.loadInteractionExpressAd(builder.build(), listener);
    }

    @Override 
    public void showAd(Activity activity) {
        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
            return;
        }

        // A null expressAd means no load has succeeded yet, and shown blocks a second showAd on
        // the same ad.
        boolean canShow = expressAd != null && !shown;

        if (!canShow) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }

        expressAd.setExpressInteractionListener(new ExpressInteractionListener());
        renderActivity = activity;
        // shown is set before render, so a repeated showAd while rendering is still pending is
        // rejected with NOT_READY.
        shown = true;
        expressAd.render();
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

        @Override 
        public void onError(int code, String message) {
            Logger2.log(tag, "onError", code, message);
            notifyLoadError(AdError2.loadFailed(adInfo.provider, code, message));
        }

        @Override 
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            Logger2.log(tag, "onNativeExpressAdLoad");

            // A null list and an empty list are both reported as no fill, not as an SDK error.
            if (ads == null || ads.size() <= 0) {
                notifyLoadError(AdError2.NO_FILL);
                return;
            }

            // Only the first ad is kept, which matches the ad count of 1 requested in show().
            expressAd = ads.get(0);
            notifyLoadSuccess();
        }
    }

    public class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {

        @Override 
        public void onAdClicked(View view, int type) {
            Logger2.log(tag, "onAdClicked", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override 
        public void onAdDismiss() {
            Logger2.log(tag, "onAdDismiss", adInfo.provider, adInfo.unitId);
            onAdClose();
        }

        @Override 
        public void onAdShow(View view, int type) {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            // Exposure is reported from the SDK's show callback, not when showAd is called.
            reportExposure();
        }

        @Override 
        public void onRenderFail(View view, String message, int code) {
            Logger2.log(tag, "onRenderFail", adInfo.provider, adInfo.unitId);
            notifyShowError(AdError2.renderFailed(adInfo.provider, code, message));
        }

        @Override 
        public void onRenderSuccess(View view, float width, float height) {
            Logger2.log(tag, "onRenderSuccess", adInfo.provider, adInfo.unitId);
            // Reading and clearing renderActivity first means the ad is displayed at most once per
            // showAd, even if render succeeds again; with no activity or ad left, nothing is
            // shown.
            Activity activity = renderActivity;
            renderActivity = null;
            if (activity != null && expressAd != null) {
                expressAd.showInteractionExpressAd(activity);
            }
        }
    }
}
