/*
 * Turns ad lifecycle events into report maps and posts them through StatisticsReporter, pinging
 * DSP monitor URLs on the way for some events. Each public report method builds a fresh map
 * holding a numeric stats type, a kind string and event-specific values. Methods with no ad bean
 * post that map directly. The rest hand it to sendStats or sendByType, which first ping the
 * monitor lists that MONITOR_KEYS, or the play percentage, names for the kind. Those two then add
 * a timestamp, a signature and the ad's ids under either the old key set or the new key set, and
 * post via postReport or postReportCompat. The only shared state is the static MONITOR_KEYS table,
 * filled once in the static initializer and only read afterwards.
 */
package com.meta.android.bobtail.ad.stats.event.report;

import android.view.View;

import com.meta.android.bobtail.ad.network.http.params.collector.AppInfoCollector;
import com.meta.android.bobtail.ad.network.http.params.collector.DeviceInfoCollector;
import com.meta.android.bobtail.ad.network.http.params.collector.LocationInfoCollector;
import com.meta.android.bobtail.ad.network.http.params.collector.NetInfoCollector;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.manager.bean.base.AdBean;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.manager.core.report.AdReportManager;
import com.meta.android.bobtail.util.DensityUtils;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.util.DeviceUtils;
import com.meta.android.bobtail.util.IdUtils;
import com.meta.android.bobtail.util.SignatureUtils;
import com.meta.android.bobtail.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告事件上报类
 */
public final class AdEventReporter {

    /**
     * Passed as newOrOld to addIdFields to choose the key set. OLD_ID writes the snake_case id
     * keys. NEW_ID writes the newer id keys plus the sb, sgb, sp, su, sr and ss fields.
     */
    private static final int OLD_ID = 0;
    private static final int NEW_ID = 1;

    /**
     * statsType and kind are put by every report method. The kind is also what addCommonFields
     * signs and what sendByType looks up in MONITOR_KEYS, so it must be stored as a String.
     */
    private static final String KEY_STATS_TYPE = "statsType";
    private static final String KEY_ITEM_NAME_KIND = "kind";
    /**
     * ct and ls are added to every bean-based report by addCommonFields. ls is signed over the
     * same ct value that is sent, so the two always travel together.
     */
    private static final String KEY_CT = "ct";
    private static final String KEY_LS = "ls";
    private static final String KEY_REQUEST_ID = "requestId";
    private static final String KEY_UNIT_ID = "unitId";
    private static final String KEY_CREATIVE_ID = "id";
    private static final String KEY_DSP_ID = "dspId";
    private static final String KEY_SB = "sb";
    private static final String KEY_SGB = "sgb";
    private static final String KEY_SP = "sp";
    private static final String KEY_SU = "su";
    private static final String KEY_SR = "sr";
    private static final String KEY_SS = "ss";
    private static final String KEY_GAMEPACKAGENAME = "gamePackageName";
    /**
     * Old-style counterparts of the id keys, written when newOrOld is OLD_ID. The creative id key
     * is the same "id" in both sets.
     */
    private static final String KEY_REQUEST_ID_OLD = "request_id";
    private static final String KEY_UNIT_ID_OLD = "unit_id";
    private static final String KEY_CREATIVE_ID_OLD = "id";
    private static final String KEY_DSP_ID_OLD = "dsp_id";
    private static final String KEY_GAMEPACKAGENAME_OLD = "game_package_name";
    /**
     * err_code and err_msg are shared by the request, show, download, deeplink, market, install
     * and web failure reports.
     */
    private static final String KEY_ERR_CODE = "err_code";
    private static final String KEY_ERR_MSG = "err_msg";
    private static final String KEY_ERR_WHAT = "err_what";
    private static final String KEY_ERR_EXTRA = "err_extra";
    private static final String KEY_ERR_PKG = "err_pkg";
    /**
     * progress carries different values depending on the method: playback progress from
     * AdInteractionInfo, a jumpType, or a downloadId.
     */
    private static final String KEY_PROGRESS = "progress";
    private static final String KEY_PERCENTAGE = "percentage";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_isExposureEffective = "isExposureEffective";
    private static final String KEY_exposureWidth = "exposureWidth";
    private static final String KEY_exposureHeight = "exposureHeight";
    private static final String KEY_screenWidth = "screenWidth";
    private static final String KEY_screenHeight = "screenHeight";
    private static final String KEY_SCREEN_ORIENTATION = "screen_orientation";
    private static final String KEY_CODE = "code";
    private static final String KEY_MSG = "msg";
    private static final String KEY_FEEDBACK_TYPE = "feedback_type";
    private static final String KEY_DOWNLOAD_PKG = "download_pkg";
    private static final String KEY_LATER = "later";
    private static final String KEY_DOWNLOAD_TIME = "download_time";
    private static final String KEY_ISDEEPLINK = "is_deeplink";
    private static final String KEY_CLICK_VIEW = "click_view";
    private static final String KEY_AD_TYPE = "ad_type";
    /**
     * Carries the click delay read from the bean's extra info, and is put on every web-ad
     * download, install and launch report.
     */
    private static final String KEY_WEB_AD_DELAY_CLICK = "web_ad_delay_click";
    /**
     * price holds the mode argument of both bidding reports. bidding_reason holds the code
     * argument of the failed one.
     */
    private static final String KEY_PRICE = "price";
    private static final String KEY_BIDDING_REASON = "bidding_reason";
    private static final String KEY_BIDDING_UNIT_ID = "bidding_unit_id";
    private static final String KEY_BIDDING_AD_PROVIDER = "bidding_ad_provider";
    /**
     * Event kind -> the DSP monitor URL lists (DspExtraBean keys) pinged with it.
     */
    private static final Map<String, String[]> MONITOR_KEYS = new HashMap<>();
    static {
        // A flat list that alternates an event kind with a comma-separated group of monitor list
        // names. For example, "ad_show_success" names two lists, so one show success pings both.
        // Kinds absent here, such as ad_feedback, ping nothing.
        String[] pairs = {"ad_show_success", "showMonitorUrlList,videoPlayStartMonitorUrlList", "ad_video_click", "clickMonitorUrlList",
                "ad_click_download", "clickMonitorUrlList", "ad_click_jump", "adJumpMonitorUrlList", "ad_click_deeplink", "deeplinkMonitorUrlList",
                "ad_click_deeplink_success", "deeplinkSuccessMonitorUrlList", "ad_click_deeplink_fail", "deeplinkFailMonitorUrlList",
                "ad_click_download_start", "adDownloadStartMonitorUrlList", "ad_web_download_start", "adDownloadStartMonitorUrlList",
                "ad_click_download_success", "adDownloadEndMonitorUrlList", "ad_web_download_success", "adDownloadEndMonitorUrlList",
                "ad_app_install", "appInstallStartMonitorUrlList", "app_install_success", "appInstallEndMonitorUrlList",
                "ad_web_install", "appInstallEndMonitorUrlList", "ad_app_launch", "appOpenMonitorUrlList", "ad_web_launch", "appOpenMonitorUrlList",
                "ad_show_complete", "videoPlayEndMonitorUrlList", "ad_show_fail", "videoPlayErrorMonitorUrlList",
                "ad_show_pause", "videoPausePlayMonitorUrlList", "ad_show_resume", "videoResumePlayMonitorUrlList",
                "ad_video_mute", "videoMutePlayMonitorUrlList", "ad_video_unmute", "videoExitMutePlayMonitorUrlList", "ad_close", "adCloseMonitorUrlList"};
        // Steps two entries at a time, so the array must keep an even length or pairs[i + 1]
        // throws ArrayIndexOutOfBoundsException. A repeated kind would replace its earlier entry.
        for (int i = 0; i < pairs.length; i += 2) MONITOR_KEYS.put(pairs[i], pairs[i + 1].split(","));
    }

    /**
     * 广告请求成功上报
     */
    public static void reportRequestSuccess(BaseAdBean baseAdBean) {
        // Goes straight to sendByType with useGamePkgName false and type 0. The report therefore
        // gets the old id keys but no game_package_name.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100001);
        params.put(KEY_ITEM_NAME_KIND, "ad_request_success");

        sendByType(params,baseAdBean,false,0);
    }

    /**
     * 图标广告事件上报
     */
    public static void reportIconAdEvent(JSONObject jsonObject){
        // jsonObject is dereferenced here, outside any try, so a null argument throws
        // NullPointerException to the caller.
        Logger2.getInstance().log("onSendIconAdEvent.jsonObject ",""+jsonObject.toString());
        HashMap<String, Object> params = new HashMap<>();

        // Each collector result is stored as soon as it is built. If one throws, the earlier
        // results stay in the map, the later ones and uuid are skipped, and the report still goes
        // out.
        try {
            AppInfoCollector appInfoCollector = new AppInfoCollector();
            params.put("appInfo",appInfoCollector.collect());
            NetInfoCollector netCollector = new NetInfoCollector();
            params.put("netInfo",netCollector.collect());
            LocationInfoCollector locationCollector = new LocationInfoCollector();
            params.put("locationInfo",locationCollector.collect());
            DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
            params.put("deviceInfo",deviceInfoCollector.collect());
            params.put("uuid", StringUtils.safeString(AdSdkConfigHolder.getInstance().getUid()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller's JSON entries are copied after the collected info. A JSON key named uuid,
        // appInfo or deviceInfo therefore replaces the collected value.
        Iterator<String> keys=jsonObject.keys();
        try{
            while(keys.hasNext()){
                String key=keys.next();
                Object value=jsonObject.get(key);
                if(value!=null){
                    params.put(key,value);
                }
            }
            // No ct/ls signature, id fields or monitor pings are added on this path; the merged
            // map is posted as it stands via postReportCompat.
            StatisticsReporter.postReportCompat(params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 广告请求失败上报
     */
    public static void reportRequestFail(int errCode, String errMsg, String requestId, String unitId) {
        // There is no bean here, so the request and unit ids come from the arguments under the old
        // keys. The map is posted directly, without ct or ls and without monitor pings.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100002);
        params.put(KEY_ITEM_NAME_KIND, "ad_request_fail");
        params.put(KEY_REQUEST_ID_OLD, StringUtils.safeString(requestId));
        params.put(KEY_UNIT_ID_OLD, StringUtils.safeString(unitId));
        params.put(KEY_ERR_CODE, errCode);
        params.put(KEY_ERR_MSG, errMsg);

        StatisticsReporter.postReport(params);
    }

    /**
     * 广告请求上报
     */
    public static void reportAdRequest(AdRequestParam param) {

        // Only the unit id from the request parameters is sent. With no bean, no signature, ids or
        // monitor pings are added.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, String.valueOf(100000));
        params.put(KEY_ITEM_NAME_KIND, "ad_request");
        params.put(KEY_UNIT_ID_OLD, param.getUnitId());

        StatisticsReporter.postReport(params);
    }

    /**
     * 广告过期上报
     */
    public static void reportExpired(BaseAdBean baseAdBean) {
        // Takes the same path as reportRequestSuccess: type 0, old id keys, no game package name.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100005);
        params.put(KEY_ITEM_NAME_KIND, "ad_expired");

        sendByType(params,baseAdBean,false,0);
    }

    /**
     * 广告展示请求上报
     */
    public static void reportShowRequest(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100006);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_request");

        // sendStats always passes useGamePkgName true, so old-style reports sent from here also
        // carry game_package_name, read from the bean's extra info.
        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告展示成功上报
     */
    public static void reportShowSuccess(BaseAdBean baseAdBean,AdInteractionInfo adInteractionInfo) {
        // adInteractionInfo must be non-null, since every exposure value below is read from it.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100007);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_success");
        params.put(KEY_isExposureEffective,adInteractionInfo.isExposureEffective());
        params.put(KEY_exposureWidth,adInteractionInfo.getAdViewWidth());
        params.put(KEY_exposureHeight,adInteractionInfo.getAdViewHeight());
        params.put(KEY_screenWidth,adInteractionInfo.getScreenWidth());
        params.put(KEY_screenHeight,adInteractionInfo.getScreenHeight());
        params.put(KEY_SCREEN_ORIENTATION,adInteractionInfo.getScreenOrientation());

        // Type 1 sends the new key set plus app, network, location and device info. The kind pings
        // both the show list and the play-start list.
        sendStats(params,baseAdBean,1);
    }

    /**
     * 广告展示失败上报
     */
    public static void reportShowFail(BaseAdBean baseAdBean,AdInteractionInfo adInteractionInfo) {
        // ad_show_fail pings videoPlayErrorMonitorUrlList before the old-style report goes out.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100008);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_fail");
        params.put(KEY_ERR_CODE, adInteractionInfo.getShowErrCode());
        params.put(KEY_ERR_MSG, adInteractionInfo.getShowErrMsg());
        params.put(KEY_ERR_WHAT, adInteractionInfo.getWhat());
        params.put(KEY_ERR_EXTRA, adInteractionInfo.getExtra());
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告进度上报
     */
    public static void reportShowProcess(BaseAdBean baseAdBean, float percentage) {
        // percentage is autoboxed to Float, and sendByType casts it back to build a per-percentage
        // list name. For example, 74.6f rounds to 75 and pings videoPlay75PercentMonitorUrlList.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100009);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_process");
        params.put(KEY_PERCENTAGE, percentage);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告完成展示上报
     */
    public static void reportShowComplete(BaseAdBean baseAdBean,AdInteractionInfo adInteractionInfo) {
        // adInteractionInfo is not read. Only the stats type and kind are sent, and the kind pings
        // videoPlayEndMonitorUrlList.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100010);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_complete");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告展示暂停上报
     */
    public static void reportShowPause(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo) {
        // Pause and resume each send the current playback progress. Each pings its own video pause
        // or resume monitor list.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100015);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_pause");
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告展示恢复上报
     */
    public static void reportShowResume(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100016);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_resume");
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 视频静音上报
     */
    public static void reportMute(BaseAdBean baseAdBean) {
        // Mute and unmute carry no extra fields. Each pings its own mute or exit-mute monitor
        // list.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100017);
        params.put(KEY_ITEM_NAME_KIND, "ad_video_mute");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 视频取消静音上报
     */
    public static void reportUnmute(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100018);
        params.put(KEY_ITEM_NAME_KIND, "ad_video_unmute");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告关闭上报
     */
    public static void reportClose(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo) {
        // Sends the playback progress at close time and pings adCloseMonitorUrlList.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100011);
        params.put(KEY_ITEM_NAME_KIND, "ad_close");
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告反馈上报（同一份参数先按旧字段上报，再按新字段上报）
     */
    public static void reportFeedback(BaseAdBean baseAdBean, int code, String msg, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100029);
        params.put(KEY_ITEM_NAME_KIND, "ad_feedback");
        params.put(KEY_CODE, code);
        params.put(KEY_MSG, msg);
        params.put(KEY_FEEDBACK_TYPE, type);
        // getDownloadPkg is called before sendStats reaches its null check, so baseAdBean must be
        // non-null here.
        params.put(KEY_DOWNLOAD_PKG, StringUtils.safeString(baseAdBean.getDownloadPkg()));

        // Sent as type 0 on a copy, so the old id keys and that copy's ct and ls land only in the
        // copy. ad_feedback is not in MONITOR_KEYS, so neither of the two calls pings a monitor
        // URL.
        sendStats(new HashMap<>(params),baseAdBean,0);
        // The old-style report above gets its own copy, so this map carries only the new-style
        // keys, and ct and ls are computed afresh.
        sendStats(params,baseAdBean,1);
    }

    /**
     * 广告确认安装上报
     */
    public static void reportClickConfirm(BaseAdBean baseAdBean, boolean later) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100027);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_confirm_true");
        // later is the caller's flag, sent unchanged alongside the kind ad_click_confirm_true.
        params.put(KEY_LATER, later);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告取消安装上报
     */
    public static void reportInstallCancel(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100026);
        params.put(KEY_ITEM_NAME_KIND, "app_install_cancel");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告安装成功上报
     */
    public static void reportInstallSuccess(BaseAdBean baseAdBean,AdInteractionInfo adInteractionInfo) {
        // The bean's extra info is read below before sendStats reaches its null check, so a null
        // bean throws here.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100012);
        params.put(KEY_ITEM_NAME_KIND, "app_install_success");
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());
        params.put(KEY_DOWNLOAD_TIME,baseAdBean.getBaseAdExtraInfoBean().getDownloadTime());

        // Type 1 adds the new keys and collected device data. app_install_success pings
        // appInstallEndMonitorUrlList.
        sendStats(params,baseAdBean,1);
    }

    /**
     * 广告安装成功上报：内存中记录
     */
    public static void reportInstallSuccessRam(BaseAdBean baseAdBean) {
        // The ram and db variants below differ only in stats type and kind, and both send
        // old-style keys.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100022);
        params.put(KEY_ITEM_NAME_KIND, "app_install_success_ram");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告安装成功上报：已经入库安装成功
     */
    public static void reportInstallSuccessDb(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100023);
        params.put(KEY_ITEM_NAME_KIND, "app_install_success_db");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 安装包解析错误上报
     */
    public static void reportApkParseError(String errPkg, String errMsg) {
        // There is no bean, so this goes straight to postReport with only the failing package and
        // message, and no signature.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100030);
        params.put(KEY_ITEM_NAME_KIND, "app_apk_parse_error");
        params.put(KEY_ERR_PKG, errPkg);
        params.put(KEY_ERR_MSG, errMsg);

        StatisticsReporter.postReport(params);
    }

    /**
     * 广告去应用市场上报
     */
    public static void reportStartMarket(BaseAdBean baseAdBean) {
        // The two market reports differ in stats type and kind. The error variant also sends the
        // failure message.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100112);
        params.put(KEY_ITEM_NAME_KIND, "ad_start_market");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告去应用市场上报失败
     */
    public static void reportStartMarketError(BaseAdBean baseAdBean, String failMsg) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100111);
        params.put(KEY_ITEM_NAME_KIND, "ad_start_market_error");
        params.put(KEY_ERR_MSG, failMsg);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告启动安装失败上报
     */
    public static void reportStartInstallError(BaseAdBean baseAdBean, String failMsg) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100109);
        params.put(KEY_ITEM_NAME_KIND, "ad_start_install_error");
        params.put(KEY_ERR_MSG, failMsg);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告启动应用失败上报
     */
    public static void reportStartLaunchError(BaseAdBean baseAdBean, boolean success, String failMsg) {
        // is_deeplink holds the success argument, next to the failure message.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100110);
        params.put(KEY_ITEM_NAME_KIND, "ad_start_launch_error");
        params.put(KEY_ISDEEPLINK,success);
        params.put(KEY_ERR_MSG, failMsg);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击应用下载
     */
    public static void reportClickDownload(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo, View clickView) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100100);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download");
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());
        params.put(KEY_TOTAL, adInteractionInfo.getTotal());
        // Resources.getResourceName throws Resources.NotFoundException when the id has no resource
        // name, for example a view without an id. clickView must therefore carry a resource id.
        params.put(KEY_CLICK_VIEW, clickView.getResources().getResourceName(clickView.getId()));
        params.put(KEY_SCREEN_ORIENTATION, DensityUtils.getScreenOrientation(clickView.getContext()));

        // Type 1 with the game package name, the same effect as sendStats with type 1.
        // ad_click_download pings clickMonitorUrlList.
        sendByType(params,baseAdBean,true,1);
    }

    /**
     * 广告点击应用下载成功
     */
    public static void reportClickDownloadSuccess(BaseAdBean baseAdBean, int jumpType, long downloadStartTime) {
        // progress holds jumpType and download_time holds downloadStartTime, both as passed. The
        // kind pings adDownloadEndMonitorUrlList.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100101);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_success");
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_DOWNLOAD_TIME, downloadStartTime);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击应用下载中
     */
    public static void reportClickDownloadProcess(BaseAdBean baseAdBean, int jumpType, float percentage) {
        // The percentage is sent but builds no monitor list name, because only the kind
        // ad_show_process does that.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100106);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_process");
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_PERCENTAGE, percentage);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击应用下载开始
     */
    public static void reportClickDownloadStart(BaseAdBean baseAdBean, int jumpType) {
        // The kind pings adDownloadStartMonitorUrlList; progress carries jumpType.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100105);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_start");
        params.put(KEY_PROGRESS, jumpType);
        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击应用下载失败
     */
    public static void reportClickDownloadFail(BaseAdBean baseAdBean, int jumpType, long downloadStartTime, int errCode, String errMsg) {
        // Error code and message go under the shared err_ keys; progress carries jumpType.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100104);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_fail");
        params.put(KEY_ERR_CODE,errCode);
        params.put(KEY_ERR_MSG, errMsg);
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_DOWNLOAD_TIME, downloadStartTime);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告下载应用效果上报
     */
    public static void reportClickDownloadEffect(BaseAdBean baseAdBean, int jumpType) {
        // None of the effect, install, cancel, confirm, detail or privacy kinds below are in
        // MONITOR_KEYS, so they only post old-style reports.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100107);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_effect");
        params.put(KEY_PROGRESS, jumpType);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告安装开始上报
     */
    public static void reportClickDownloadInstall(BaseAdBean baseAdBean, int jumpType) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100108);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_install");
        params.put(KEY_PROGRESS, jumpType);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告下载应用取消按钮点击
     */
    public static void reportClickDownloadCancel(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100114);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_cancel");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告下载应用确认按钮点击
     */
    public static void reportClickDownloadConfirm(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100113);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_download_confirm");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击应用详情上报
     */
    public static void reportClickAppDetail(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100116);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_app_detail_full");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击应用隐私协议
     */
    public static void reportClickAppPrivacy(BaseAdBean baseAdBean) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100115);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_app_privacy");

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告再次打开应用上报
     */
    public static void reportAppLaunch(BaseAdBean baseAdBean, int jumpType, long downloadStartTime) {
        // Type 1 with the new keys and collected device data. ad_app_launch pings
        // appOpenMonitorUrlList.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100103);
        params.put(KEY_ITEM_NAME_KIND, "ad_app_launch");
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_DOWNLOAD_TIME, downloadStartTime);

        sendByType(params,baseAdBean,true,1);
    }

    /**
     * 广告应用安装上报
     */
    public static void reportAppInstallProcess(BaseAdBean baseAdBean, int jumpType, long downloadStartTime) {
        // ad_app_install pings appInstallStartMonitorUrlList, while the kind
        // ad_click_download_install above pings nothing.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100102);
        params.put(KEY_ITEM_NAME_KIND, "ad_app_install");
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_DOWNLOAD_TIME, downloadStartTime);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击后打开深度链接失败
     */
    public static void reportClickDeeplinkFail(BaseAdBean clickAd, int jumpType, int code, String msg) {
        // The deeplink fail kind pings deeplinkFailMonitorUrlList; code and msg go under the err_
        // keys.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100302);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_deeplink_fail");
        params.put(KEY_ERR_CODE, code);
        params.put(KEY_ERR_MSG, msg);
        params.put(KEY_PROGRESS, jumpType);

        sendStats(params,clickAd,0);
    }

    /**
     * 广告点击后打开深度链接成功
     */
    public static void reportClickDeeplinkSuccess(BaseAdBean baseAdBean, long jumpType) {
        // jumpType is a long here, so progress is stored as a Long. The success kind pings
        // deeplinkSuccessMonitorUrlList.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100301);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_deeplink_success");
        params.put(KEY_PROGRESS, jumpType);

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击后打开深度链接
     */
    public static void reportClickDeeplink(BaseAdBean baseAdBean, int jumpType, View clickView) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100300);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_deeplink");
        params.put(KEY_PROGRESS, jumpType);
        // This needs a clickView with a resource id, as reportClickDownload does. Type 1 follows,
        // and ad_click_deeplink pings deeplinkMonitorUrlList.
        params.put(KEY_CLICK_VIEW, clickView.getResources().getResourceName(clickView.getId()));
        params.put(KEY_SCREEN_ORIENTATION, DensityUtils.getScreenOrientation(clickView.getContext()));

        sendByType(params,baseAdBean,true,1);
    }

    /**
     * 视频广告中间视频点击上报
     */
    public static void reportVideoClick(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo, View clickView) {
        // ad_type comes from the bean's media type. ad_video_click pings the same
        // clickMonitorUrlList as ad_click_download, but this report is old-style (type 0).
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100024);
        params.put(KEY_ITEM_NAME_KIND, "ad_video_click");
        params.put(KEY_AD_TYPE,baseAdBean.getMediaType());
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());
        params.put(KEY_TOTAL, adInteractionInfo.getTotal());
        params.put(KEY_CLICK_VIEW, clickView.getResources().getResourceName(clickView.getId()));
        params.put(KEY_SCREEN_ORIENTATION, DensityUtils.getScreenOrientation(clickView.getContext()));

        sendStats(params,baseAdBean,0);
    }

    /**
     * 视频播放退出上报
     */
    public static void reportVideoExit(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo) {
        // The kind ad_video_exit is not in MONITOR_KEYS, so only progress and total are reported.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100025);
        params.put(KEY_ITEM_NAME_KIND, "ad_video_exit");
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());
        params.put(KEY_TOTAL, adInteractionInfo.getTotal());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 跳过按钮点击上报
     */
    public static void reportClickFsSkip(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo) {
        // The skip click and skip show reports share the exposure fields of reportShowSuccess;
        // only the click also sends progress.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100032);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_fs_skip");
        params.put(KEY_AD_TYPE,baseAdBean.getMediaType());
        params.put(KEY_PROGRESS, adInteractionInfo.getProgress());
        params.put(KEY_isExposureEffective,adInteractionInfo.isExposureEffective());
        params.put(KEY_exposureWidth,adInteractionInfo.getAdViewWidth());
        params.put(KEY_exposureHeight,adInteractionInfo.getAdViewHeight());
        params.put(KEY_screenWidth,adInteractionInfo.getScreenWidth());
        params.put(KEY_screenHeight,adInteractionInfo.getScreenHeight());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 跳过按钮展示上报
     */
    public static void reportShowFsSkip(BaseAdBean baseAdBean, AdInteractionInfo adInteractionInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100031);
        params.put(KEY_ITEM_NAME_KIND, "ad_show_fs_skip");
        params.put(KEY_AD_TYPE,baseAdBean.getMediaType());
        params.put(KEY_isExposureEffective,adInteractionInfo.isExposureEffective());
        params.put(KEY_exposureWidth,adInteractionInfo.getAdViewWidth());
        params.put(KEY_exposureHeight,adInteractionInfo.getAdViewHeight());
        params.put(KEY_screenWidth,adInteractionInfo.getScreenWidth());
        params.put(KEY_screenHeight,adInteractionInfo.getScreenHeight());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 广告点击跳转上报
     */
    public static void reportClickJump(BaseAdBean baseAdBean, int jumpType, View clickView) {
        // Type 1 with the view's resource name. ad_click_jump pings adJumpMonitorUrlList, while
        // the success report below pings nothing.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100200);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_jump");
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_CLICK_VIEW, clickView.getResources().getResourceName(clickView.getId()));
        params.put(KEY_SCREEN_ORIENTATION, DensityUtils.getScreenOrientation(clickView.getContext()));

        sendByType(params,baseAdBean,true,1);
    }

    /**
     * 广告点击跳转成功上报
     */
    public static void reportClickJumpSuccess(BaseAdBean baseAdBean, int jumpType) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100201);
        params.put(KEY_ITEM_NAME_KIND, "ad_click_jump_success");
        params.put(KEY_PROGRESS, jumpType);

        sendStats(params,baseAdBean,0);
    }

    /**
     * web广告下载
     */
    public static void reportWebDownload(BaseAdBean baseAdBean, long downloadId) {
        // The bean's extra info is read before sendStats reaches its null check, which holds for
        // every web report below. ad_web_download itself pings no monitor list.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100202);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_download");
        params.put(KEY_PROGRESS, downloadId);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,0);
    }

    /**
     * web广告安装
     */
    public static void reportWebInstall(BaseAdBean baseAdBean, long downloadTime, long downloadId) {
        // ad_web_install pings appInstallEndMonitorUrlList, the same list as app_install_success.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100204);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_install");
        params.put(KEY_PROGRESS, downloadId);
        params.put(KEY_DOWNLOAD_TIME, downloadTime);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,0);
    }

    /**
     * web广告启动应用
     */
    public static void reportWebLaunch(BaseAdBean baseAdBean, long downloadTime, long downloadId) {
        // The only web report sent as type 1. ad_web_launch pings appOpenMonitorUrlList, like
        // ad_app_launch.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100205);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_launch");
        params.put(KEY_PROGRESS, downloadId);
        params.put(KEY_DOWNLOAD_TIME, downloadTime);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,1);
    }

    /**
     * web广告下载成功
     */
    public static void reportWebDownloadSuccess(BaseAdBean baseAdBean, long downloadTime, long downloadId) {
        // ad_web_download_success pings adDownloadEndMonitorUrlList, the same list as the non-web
        // download success.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100203);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_download_success");
        params.put(KEY_PROGRESS, downloadId);
        params.put(KEY_DOWNLOAD_TIME, downloadTime);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,0);
    }

    /**
     * web广告
     * 1、在线下载开始时刻
     */
    public static void reportWebDownloadStart(BaseAdBean baseAdBean, long downloadId) {
        // ad_web_download_start pings adDownloadStartMonitorUrlList; progress carries downloadId.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100207);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_download_start");
        params.put(KEY_PROGRESS, downloadId);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,0);
    }

    /**
     * web广告
     * 2、在线下载下载中
     */
    public static void reportWebDownloadProcess(BaseAdBean baseAdBean, float percentage, long downloadId) {
        // The percentage here builds no monitor list name, because its kind is not
        // ad_show_process.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100208);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_download_process");
        params.put(KEY_PROGRESS, downloadId);
        params.put(KEY_PERCENTAGE, percentage);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,0);
    }

    /**
     * web广告
     * 3、在线下载失败
     */
    public static void reportWebDownloadFail(BaseAdBean baseAdBean, long downloadStartTime, long jumpType, int code, String msg) {
        // progress carries jumpType and download_time carries downloadStartTime, both as long
        // values.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100206);
        params.put(KEY_ITEM_NAME_KIND, "ad_web_download_fail");
        params.put(KEY_ERR_CODE, code);
        params.put(KEY_ERR_MSG, msg);
        params.put(KEY_PROGRESS, jumpType);
        params.put(KEY_DOWNLOAD_TIME, downloadStartTime);
        params.put(KEY_WEB_AD_DELAY_CLICK,baseAdBean.getBaseAdExtraInfoBean().getClickDelay());

        sendStats(params,baseAdBean,0);
    }

    /**
     * 竞价-展示成功
     */
    public static void reportBiddingShowSuccess(BaseAdBean baseAdBean, int mode) {
        // Sent through sendByType with useGamePkgName false and type 0, so only the old id keys go
        // out. The bidding kinds ping nothing.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100303);
        params.put(KEY_ITEM_NAME_KIND, "ad_bidding_show_success");
        params.put(KEY_PRICE, mode);

        sendByType(params,baseAdBean,false,0);
    }

    /**
     * 竞价-展示失败
     */
    public static void reportBiddingShowFail(BaseAdBean baseAdBean, int mode, int code, String defId, String sdkName) {
        // defId and sdkName go through StringUtils.safeString before being stored as the bidding
        // unit id and provider.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_STATS_TYPE, 100304);
        params.put(KEY_ITEM_NAME_KIND, "ad_bidding_show_fail");
        params.put(KEY_PRICE, mode);
        params.put(KEY_BIDDING_REASON, code);
        params.put(KEY_BIDDING_UNIT_ID, StringUtils.safeString(defId));
        params.put(KEY_BIDDING_AD_PROVIDER, StringUtils.safeString(sdkName));

        sendByType(params,baseAdBean,false,0);
    }


    //region 内部私有方法

    /**
     * 通用属性
     */
    private static void addCommonFields(Map<String, Object> params, BaseAdBean baseAdBean) {
        // The timestamp is taken once and reused in the signature, so ls is computed over exactly
        // the ct value that is sent.
        String cT = String.valueOf(System.currentTimeMillis());
        params.put(KEY_CT, cT);
        // The kind is read back from params, so this must run after the caller has put
        // KEY_ITEM_NAME_KIND. The (String) cast needs that value to be a String.
        params.put(KEY_LS, SignatureUtils.sign((String) params.get(KEY_ITEM_NAME_KIND), DeviceUtils.getPrimaryDeviceId(), DeviceUtils.getSecondaryDeviceId(), DeviceUtils.getTertiaryDeviceId(), AdSdkConfigHolder.getInstance().getAppId(), AdSdkConfigHolder.getInstance().getPackageName(), String.valueOf(IdUtils.getId()), cT));
    }

    /**
     * Adds ct and ls, then the bean's ids under the key set chosen by newOrOld. Any value other
     * than OLD_ID or NEW_ID leaves only ct and ls.
     */
    private static void addIdFields(Map<String, Object> params, BaseAdBean baseAdBean, boolean useGamePkgName, int newOrOld) {
        addCommonFields(params,baseAdBean);
        if (newOrOld == NEW_ID) {
            params.put(KEY_REQUEST_ID, StringUtils.safeString(baseAdBean.getRequestId()));
            params.put(KEY_UNIT_ID, StringUtils.safeString(baseAdBean.getUnitId()));
            params.put(KEY_CREATIVE_ID, StringUtils.safeString(baseAdBean.getId()));
            params.put(KEY_DSP_ID, StringUtils.safeString(baseAdBean.getDspId()));
            params.put(KEY_SB, StringUtils.safeString(baseAdBean.getB()));
            params.put(KEY_SGB, StringUtils.safeString(baseAdBean.getGb()));
            params.put(KEY_SP, StringUtils.safeString(baseAdBean.getP()));
            params.put(KEY_SU, StringUtils.safeString(baseAdBean.getU()));
            params.put(KEY_SR, StringUtils.safeString(baseAdBean.getR()));
            params.put(KEY_SS, StringUtils.safeString(baseAdBean.getSs()));
            // Returning here skips only the game package name. The bean's extra info is read only
            // when the name is wanted.
            if(!useGamePkgName){
                return;
            }
            params.put(KEY_GAMEPACKAGENAME, StringUtils.safeString(baseAdBean.getBaseAdExtraInfoBean().getGamePackageName()));
        }else if (newOrOld == OLD_ID) {
            params.put(KEY_REQUEST_ID_OLD, StringUtils.safeString(baseAdBean.getRequestId()));
            params.put(KEY_UNIT_ID_OLD, StringUtils.safeString(baseAdBean.getUnitId()));
            params.put(KEY_CREATIVE_ID_OLD, StringUtils.safeString(baseAdBean.getId()));
            params.put(KEY_DSP_ID_OLD, StringUtils.safeString(baseAdBean.getDspId()));
            // The same rule as in the new-key branch: without useGamePkgName the bean's extra info
            // is never touched.
            if(!useGamePkgName){
                return;
            }
            params.put(KEY_GAMEPACKAGENAME_OLD, StringUtils.safeString(baseAdBean.getBaseAdExtraInfoBean().getGamePackageName()));
        }
    }

    //endregion
    private static void sendByType(Map<String, Object> params,BaseAdBean baseAdBean,boolean useGamePkgName,int type){
        // A null bean sends nothing and pings nothing, so the event is dropped without a trace.
        if(baseAdBean==null){

            return;
        }
        // A video ad's DSP monitor URLs of this event kind (the play quartiles by their percentage) are pinged as well.
        Object kind = params.get(KEY_ITEM_NAME_KIND);
        // For ad_show_process the list name comes from the rounded percentage; for example, 25.3f
        // gives videoPlay25PercentMonitorUrlList. The (Float) cast needs the percentage stored as
        // a float, as reportShowProcess does. Other kinds use MONITOR_KEYS, which yields null for
        // unlisted kinds.
        String[] monitorKeys = "ad_show_process".equals(kind) ? new String[]{"videoPlay" + Math.round((Float) params.get(KEY_PERCENTAGE)) + "PercentMonitorUrlList"} : MONITOR_KEYS.get(kind);
        // The loop also checks that the bean is an AdBean, since getDspExtra is reached through
        // that cast. Other beans skip pinging but are still reported below.
        for (int i = 0; baseAdBean instanceof AdBean && monitorKeys != null && i < monitorKeys.length; i++) {
            AdReportManager.getInstance().reportUrls(monitorKeys[i], ((AdBean) baseAdBean).getDspExtra().getExtra(), null, null);
        }
        // Pings already happened above. They run once per call whatever the type, even for a type
        // that posts nothing.
        switch (type){
            case 0:
                /**
                 * 旧字段上报
                 */
                addIdFields(params,baseAdBean,useGamePkgName,OLD_ID);
                StatisticsReporter.postReport(params);
                break;
            case 1:
                // Ids are added first, then the four collectors run fresh on every type-1 call.
                // Their results go under appInfo, netInfo, locationInfo and deviceInfo.
                addIdFields(params,baseAdBean,useGamePkgName,NEW_ID);
                /**
                 * 新字段上报，附带应用、网络、位置和设备信息
                 */
                AppInfoCollector appInfoCollector = new AppInfoCollector();
                params.put("appInfo",appInfoCollector.collect());
                NetInfoCollector netCollector = new NetInfoCollector();
                params.put("netInfo",netCollector.collect());
                LocationInfoCollector locationCollector = new LocationInfoCollector();
                params.put("locationInfo",locationCollector.collect());
                DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
                params.put("deviceInfo",deviceInfoCollector.collect());

                StatisticsReporter.postReportCompat(params);
                break;
            case 2:
                // The copy is taken before any ids are added. New keys then go only into params
                // and old keys only into params1, each with its own ct and ls.
                Map<String, Object> params1=new HashMap<>(params);
                /**
                 * 新字段上报
                 */
                addIdFields(params,baseAdBean,useGamePkgName,NEW_ID);
                StatisticsReporter.postReportCompat(params);
                /**
                 * 旧字段上报
                 */
                addIdFields(params1,baseAdBean,useGamePkgName,OLD_ID);
                StatisticsReporter.postReport(params1);
                break;
        }
    }

    private static void sendStats(Map<String, Object> params,BaseAdBean baseAdBean,int type){
        // Always passes useGamePkgName true. Callers that want the game package name left out call
        // sendByType directly.
        sendByType(params, baseAdBean,true,type);

    }
}
