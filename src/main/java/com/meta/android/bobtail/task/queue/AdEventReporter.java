package com.meta.android.bobtail.task.queue;

import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events of the Bobtail ad screens (landing page, downloads, installs, opens). Each event is one
 * map: its kind, the ad's ids and the event's own values. Events wait in a bounded queue, oldest
 * dropped first, until the uploader takes them (takePending).
 */
public final class AdEventReporter {

    private static final int MAX_PENDING = 200;
    private static final List<Map<String, Object>> pending = new ArrayList<>();

    private AdEventReporter() {
    }

    public static void reportPageLoaded(BaseAdBean adBean, int state) {
        report("landing_page_loaded", adBean, "state", state);
    }

    public static void reportMarketClick(BaseAdBean adBean, int state) {
        report("landing_market_click", adBean, "state", state);
    }

    public static void reportOpenSuccess(BaseAdBean adBean, String reportInfo, int state) {
        report("app_open_success", adBean, "report_info", reportInfo, "state", state);
    }

    public static void reportOpenFailed(BaseAdBean adBean, boolean external, String errorMsg) {
        report("app_open_fail", adBean, "is_deeplink", external, "err_msg", errorMsg);
    }

    public static void reportInstallClick(BaseAdBean adBean, String reportInfo, int state) {
        report("install_click", adBean, "report_info", reportInfo, "state", state);
    }

    public static void reportInstallFailed(BaseAdBean adBean, String errorMsg) {
        report("install_fail", adBean, "err_msg", errorMsg);
    }

    public static void reportDownloadClick(BaseAdBean adBean, int state) {
        report("download_click", adBean, "state", state);
    }

    public static void reportDownloadStart(BaseAdBean adBean, int state) {
        report("download_start", adBean, "state", state);
    }

    public static void reportDownloadProgress(BaseAdBean adBean, long currentByte, long totalByte, int state) {
        report("download_progress", adBean, "progress", currentByte, "total", totalByte, "state", state);
    }

    public static void reportDownloadSuccess(BaseAdBean adBean, String reportInfo, int state) {
        report("download_success", adBean, "report_info", reportInfo, "state", state);
    }

    public static void reportDownloadFailed(BaseAdBean adBean, String reportInfo, int state, int downloadId, String reason) {
        report("download_fail", adBean, "report_info", reportInfo, "state", state, "err_code", downloadId, "err_msg", reason);
    }

    public static void reportShow(BaseAdBean adBean) {
        report("show", adBean);
    }

    public static void reportExpired(BaseAdBean adBean) {
        report("expired", adBean);
    }

    public static void reportMute(BaseAdBean adBean) {
        report("mute", adBean);
    }

    public static void reportUnmute(BaseAdBean adBean) {
        report("unmute", adBean);
    }

    public static void reportClick(BaseAdBean adBean, AdInteractionInfo info) {
        report("click", adBean, "progress", info.getProgress(), "total", info.getTotal(), "click_id", info.getClickId());
    }

    public static void reportPlayStart(BaseAdBean adBean) {
        report("play_start", adBean);
    }

    public static void reportPlayComplete(BaseAdBean adBean) {
        report("play_complete", adBean);
    }

    public static void reportPlayError(BaseAdBean adBean, int errorCode, String errorMessage) {
        report("play_error", adBean, "err_code", errorCode, "err_msg", errorMessage);
    }

    public static void reportBackPressed(BaseAdBean adBean, AdInteractionInfo info) {
        report("back_pressed", adBean, "progress", info.getProgress(), "total", info.getTotal());
    }

    /**
     * kind 0 is the generic feedback dialog, 1 the reward one.
     */
    public static void reportFeedback(BaseAdBean adBean, int which, String reason, int kind) {
        report("feedback", adBean, "which", which, "reason", reason, "feedback_kind", kind);
    }

    public static void reportLandingShow(BaseAdBean adBean, int progress) {
        report("landing_show", adBean, "progress", progress);
    }

    public static void reportAdClose(BaseAdBean adBean, AdInteractionInfo info) {
        report("close", adBean, "progress", info.getProgress());
    }

    public static void reportSkipShow(BaseAdBean adBean, AdInteractionInfo info) {
        report("skip_show", adBean, "progress", info.getProgress());
    }

    public static void reportSkipClick(BaseAdBean adBean, AdInteractionInfo info) {
        report("skip_click", adBean, "progress", info.getProgress());
    }

    public static void reportJumpMarket(BaseAdBean adBean) {
        report("jump_market", adBean);
    }

    public static void reportDownloadDialog(BaseAdBean adBean, String action) {
        report("download_dialog", adBean, "action", action);
    }

    /**
     * Hands the waiting events to the uploader and empties the queue.
     */
    public static List<Map<String, Object>> takePending() {
        synchronized (pending) {
            List<Map<String, Object>> events = new ArrayList<>(pending);
            pending.clear();
            return events;
        }
    }

    private static void queue(Map<String, Object> params) {
        Logger2.getInstance().log("AdEventReporter", params.get("kind"), params);
        synchronized (pending) {
            if (pending.size() >= MAX_PENDING) {
                pending.remove(0);
            }
            pending.add(params);
        }
    }

    /**
     * keyValues are pairs: a key, then its value. A null ad drops the event.
     */
    private static void report(String kind, BaseAdBean adBean, Object... keyValues) {
        if (adBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("kind", kind);
        params.put("ct", String.valueOf(System.currentTimeMillis()));
        params.put("id", adBean.getId());
        params.put("request_id", adBean.getRequestId());
        params.put("unit_id", adBean.getUnitId());
        params.put("dsp_id", adBean.getDspId());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        queue(params);
    }
}
