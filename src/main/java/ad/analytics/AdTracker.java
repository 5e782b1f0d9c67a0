/*
 * Builds and sends ad analytics events through the Pandora event builder. Every path creates a
 * builder for one AdEvents descriptor and adds the caller's parameters. Some paths then add the
 * ad's own fields through reportAdProperties, and every path ends with reportSdkVersion, which
 * stamps the SDK version and sends. The track methods copy the caller's map before adding a timing
 * value computed from the ad's timestamps, so the caller's map is left unchanged.
 */
package ad.analytics;

import android.util.Pair;

import androidx.annotation.NonNull;

import ads.load.AbsMetaAd;

import ad.config.AdInfo2;

import aderror.AdError2;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.HashMap;
import java.util.Map;

public final class AdTracker {
    /**
     * Adds nothing when metaAd or its adInfo is null, so events about a missing ad are still sent
     * with only the caller's parameters.
     */
    public static void reportAdProperties(@NonNull EventBuilder builder, AbsMetaAd metaAd) {
        if (metaAd != null) {
            AdInfo2 adInfo = metaAd.adInfo;
            if (adInfo == null) {
                return;
            }
            builder.putParam("ad_provider", adInfo.provider);
            builder.putParam("ad_unit_id", adInfo.unitId);
            builder.putParam("ad_detail_unit_id", adInfo.detailUnitId);
            builder.putParam("ad_type", adInfo.getType());
            builder.putParam("ad_lib_type", adInfo.adLibType);
            builder.putParam("ad_price",adInfo.price);
            builder.putParam("pos",adInfo.pos);
            builder.putParam("ad_id", adInfo.uniqueId);
        }
    }
    public static void reportSdkVersion(@NonNull EventBuilder builder) {
        // This call both adds the version and sends, so it must be the last step of each path;
        // every caller relies on it to send the event.
        builder.putParam("sdk_version_code", String.valueOf(10501));
        builder.send();
    }
    @SafeVarargs
    public static void logEvent(@NonNull EventDescriptor event,
                                Pair<String, Object>... params) {
        EventBuilder builder = Pandora.INSTANCE
                .newEvent(event);
        // An empty varargs array skips the loop, which gives an event carrying only the SDK
        // version.
        if(params.length>0){
            for (Pair<String, Object> param : params) {
                builder.putParam(param.first, param.second);
            }
        }
        reportSdkVersion(builder);
    }
    public static void trackAdClick(AbsMetaAd adInfo, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        // Click time is cacheTime minus fillTime; for example, cacheTime 1500 and fillTime 1200
        // give 300. A null adInfo throws here, as in every track method except trackAdInvokeShow.
        map.put("ad_click_time", adInfo.cacheTime - adInfo.fillTime);
        logEventWithMap(AdEvents.SSP_AD_SHOW_CLICK, adInfo, map);
    }

    public static void trackAdClose(AbsMetaAd adInfo, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        map.put("ad_close_time", adInfo.showTime - adInfo.fillTime);
        logEventWithMap(AdEvents.SSP_AD_SHOW_CLOSE, adInfo, map);
    }

    public static void trackAdInvokeShow(AbsMetaAd adInfo, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        // The only track method that accepts a null ad: it records 0 in place of bidTime minus
        // loadEndTime.
        map.put("ad_invoke_show_time",adInfo==null?0:adInfo.bidTime - adInfo.loadEndTime);
        logEventWithMap(AdEvents.SSP_AD_APP_INVOKE_SHOW, adInfo,map);
    }

    public static void trackAdShow(AbsMetaAd adInfo, @NonNull Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        map.put("ad_show_time", adInfo.fillTime - adInfo.loadEndTime);
        logEventWithMap(AdEvents.SSP_AD_SHOW,adInfo, map);
    }

    public static void trackAdError(AbsMetaAd adInfo, AdError2 error, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        // error must be non-null here; logLoadError is the method that substitutes defaults for a
        // missing error.
        map.put("error_code", error.code);
        map.put("error_msg", error.message);
        logEventWithMap(AdEvents.SSP_AD_SHOW_ERROR, adInfo, map);
    }

    public static void trackAdSkip(AbsMetaAd adInfo, Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>(params);
        map.put("ad_skip_time", adInfo.clickTime - adInfo.fillTime);
        logEventWithMap(AdEvents.SSP_AD_SHOW_SKIP, adInfo, map);
    }

    public static void logEventWithMap(@NonNull EventDescriptor event, AbsMetaAd metaAd,
                                       @NonNull Map<String, Object> params) {
        EventBuilder builder = Pandora.INSTANCE
                .newEvent(event);
        builder.putParams(params);
        // The caller's parameters go in first and the ad's fields after them, then the version is
        // added and the event sent.
        reportAdProperties(builder,metaAd);
        reportSdkVersion(builder);
    }

    @SafeVarargs
    public static void logEventWithPairs(@NonNull EventDescriptor event, AbsMetaAd metaAd,
                                         Pair<String, Object>... params){
        EventBuilder builder = Pandora.INSTANCE
                .newEvent(event);
        if(params.length>0){
            for (Pair<String, Object> param : params) {
                builder.putParam(param.first, param.second);
            }
        }
        reportAdProperties(builder,metaAd);
        reportSdkVersion(builder);
    }

    public static void logLoadStart(int pos, int adLibType) {
        logEvent(AdEvents.SSP_LOAD,
                Pair.create("ad_lib_type", adLibType), Pair.create("pos", pos));
    }

    public static void logLoadError(int pos, int adLibType, AdError2 error) {
        // A null error is reported as code "-1" with an empty message rather than failing.
        logEvent(AdEvents.SSP_LOAD_FINISHED,
                Pair.create("ad_lib_type", adLibType),
                Pair.create("pos", pos),
                Pair.create("error_code", error == null ? "-1" : error.code),
                Pair.create("error_msg", error == null ? "" : error.message)
        );
    }
}
