/*
 * Forwards every download-completion report to DownloadTaskBuilder.notifyComplete and also offers
 * a static lookup from event type numbers to their names. The class keeps no state, so the single
 * shared instance can serve any number of download tasks.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;

public final class DownloadCompleteListener implements IDownloadComplete {
    /**
     * A single shared instance is enough because the class keeps no state of its own.
     */
    public static final DownloadCompleteListener INSTANCE = new DownloadCompleteListener();

    // Maps an event type number (1..40) to its name; any other number throws.
    public static String eventName(int type) {
        switch (type) {
            case 1: return "UNKNOWN";
            case 2: return "VIEW";
            case 3: return "CLICK";
            case 4: return "CLOSE";
            case 5: return "IMPRESS";
            case 6: return "OTHER";
            case 7: return "SKIP";
            case 8: return "TYPE_DOWNLOAD_SOURCE_MIMO_SDK_NATIVE";
            case 9: return "VIDEO_CREATE_VIEW";
            case 10: return "VIDEO_START";
            case 11: return "VIDEO_Q1";
            case 12: return "VIDEO_Q2";
            case 13: return "VIDEO_Q3";
            case 14: return "VIDEO_FINISH";
            case 15: return "VIDEO_SHOW_TIME";
            case 16: return "VIDEO_FAIL";
            case 17: return "VIDEO_TIMER";
            case 18: return "VIDEO_PAUSE";
            case 19: return "VIDEO_SWITCH_FULL_SCREEN";
            case 20: return "PIC_START";
            case 21: return "PIC_FINISH";
            case 22: return "VIDEO_RESUME";
            case 23: return "APP_DOWNLOAD_SUCCESS";
            case 24: return "APP_DOWNLOAD_FAIL";
            case 25: return "APP_START_DOWNLOAD";
            case 26: return "APP_DOWNLOAD_CANCEL";
            case 27: return "APP_INSTALL_START";
            case 28: return "APP_INSTALL_SUCCESS";
            case 29: return "APP_INSTALL_FAIL";
            case 30: return "APP_DOWNLOAD_START";
            case 31: return "APP_LAUNCH_START_PACKAGENAME";
            case 32: return "APP_LAUNCH_SUCCESS_PACKAGENAME";
            case 33: return "APP_LAUNCH_FAIL_PACKAGENAME";
            case 34: return "APP_LAUNCH_START_DEEPLINK";
            case 35: return "APP_LAUNCH_SUCCESS_DEEPLINK";
            case 36: return "APP_LAUNCH_FAIL_DEEPLINK";
            case 37: return "APP_H5_LAUNCH_START";
            case 38: return "APP_H5_LAUNCH_SUCCESS";
            case 39: return "APP_H5_LAUNCH_FAIL";
            case 40: return "REWARD_SUCCESS";
            // Zero, negative numbers and anything above 40 land here; for example, eventName(41)
            // throws NullPointerException, so callers must keep the number within 1..40.
            default: throw new NullPointerException();
        }
    }

    @Override
    public void on(boolean isDone, boolean isSuccess, Throwable throwable, long totalDownloaded, IDownloadCacheCleanup cacheCleanup) {
        // All five completion values pass through unchanged and in the same order, with no
        // filtering on isDone or isSuccess.
        DownloadTaskBuilder.notifyComplete(isDone, isSuccess, throwable, totalDownloaded, cacheCleanup);
    }
}
