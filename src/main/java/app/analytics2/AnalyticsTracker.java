/*
 * Sends analytics events through Pandora's event builder and keeps per-game download and launch
 * bookkeeping in MMKV-backed stores. The nested trackers resolve DataStores lazily from Koin on
 * first use. They then read and write download records, the start set, timestamps, state counters
 * and launch records before sending an event. trackDownloadStart creates the per-package record
 * and marks the package as started. trackDownloadResult accumulates into that record, then clears
 * it or keeps it, and reports the outcome. Launch tracking is forwarded to AdReporter, so
 * ad-attributed launches also reach the ad service.
 */
package app.analytics2;

import android.text.TextUtils;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.kv.DataStores;
import app.util2.GsonHolder;
import app.util2.PackageUtils;
import app.util2.StorageSpaceUtil;

import com.meta.box.data.kv.AnalyticKV;
import com.meta.box.data.kv.DownloadKV;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.analytics.resid.ResIdUtils;
import com.tencent.mmkv.MMKV;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The instance methods only build and send events; all persistent state lives in the stores
 * reached by the nested static trackers.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * Static launch timings shared process-wide; adLoadedTime holds System.currentTimeMillis
     * once it is set.
     */
    public static final class ColdLaunchTimer {
        public static long appStartTime;
        public static long coldStartTime;
        public static long coldEndTime;
        public static boolean adEnabled;
        public static boolean trackingEnabled;
        public static long adRequestTime;
        public static long adLoadTime;
        public static long splashShowTime;
        public static long splashEndTime;
        public static long mainShowTime;
        public static long mainEndTime;
        public static long homeShowTime;
        public static long homeEndTime;
        public static long firstFrameTime;
        public static long firstInteractionTime;
        public static long launchStartTime;
        public static long adLoadedTime;
        public static int adStatus;
        public static int adShowStatus;

        /**
         * Only the first callback is recorded while tracking is on; afterwards adLoadedTime
         * is nonzero and later calls return early. Status 0 logs "no ad" without a cost.
         */
        public static final void onAdLoadCallback(int status) {
            // With tracking off nothing is stored, so adLoadedTime stays 0 and the first call made
            // after tracking is switched on is still recorded.
            if (!trackingEnabled) {
                return;
            }
            if (adLoadedTime != 0) {
                return;
            }
            adLoadedTime = System.currentTimeMillis();
            adStatus = status;
            if (status == 0) {
                timber.log.Timber.Forest.d("ColdAppLaunch onAdLoadCallback NO AD", new Object[0]);
                return;
            }
            long callbackTime = adLoadedTime;
            // Cost is measured from launchStartTime: a launch at 1000 ms and a callback at 1250 ms
            // logs cost:250.
            String message = "ColdAppLaunch onAdLoadCallback adStatus:" + adStatus + ", cost:" + (callbackTime - launchStartTime);
            timber.log.Timber.Forest.d(message, new Object[0]);
        }
    }

    public static final class DownloadTracker {
        public static final DownloadTracker INSTANCE = new DownloadTracker();
        /**
         * DataStores is resolved on the first getAnalyticsService call and reused afterwards; if
         * Koin has not started, DownloadServiceLazy throws at that point.
         */
        public static final kotlin.Lazy serviceLazy = PackageUtils.createLazy(DownloadServiceLazy.INSTANCE);

        public final DataStores getAnalyticsService() {
            return (DataStores) serviceLazy.getValue();
        }

        /**
         * Bit 4 of defaultMask forces isBackground to true. downloadStart is sent only when the
         * package is absent from the persisted start set. trackDownloadResult removes the package
         * from that set on success or failure, so a retry after failure reports again, while a
         * resume after an interruption does not.
         */
        public static void trackDownloadStart(DownloadTracker tracker, String packageName, long gameId, boolean isBackground, int defaultMask) {
            if ((defaultMask & 4) != 0) {
                isBackground = true;
            }
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            HashMap<String, String> newDownloadMap = tracker.getAnalyticsService().getDownloadKV().getNewDownloadMap(packageName, isBackground);
            // Seeds an empty record with the package name, so a stored record exists before
            // trackDownloadResult adds totalDuration to it.
            if (newDownloadMap.isEmpty()) {
                newDownloadMap.put("packageName", packageName);
                tracker.getAnalyticsService().getDownloadKV().putNewDownloadMap(packageName, isBackground, newDownloadMap);
            }
            LinkedHashSet<String> startSet = tracker.getAnalyticsService().getDownloadKV().getStartDownloadSet();
            // A missing stored set counts as empty, so the package's first start sends the event.
            if (startSet == null) {
                startSet = new LinkedHashSet<>();
            }
            if (!startSet.contains(packageName)) {
                HashMap eventParams = MapsKt.hashMapOf(new kotlin.Pair<>("packageName", packageName), new kotlin.Pair<>("gameId", Long.valueOf(gameId)));
                ResIdBean downloadResIdBean = tracker.getAnalyticsService().getAnalyticKV().getDownloadResIdBean(packageName);
                if (downloadResIdBean == null) {
                    downloadResIdBean = new ResIdBean();
                }
                // Attribution from the stored download ResIdBean is merged over the two base
                // params; with no stored bean, an empty ResIdBean supplies the values.
                eventParams.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(downloadResIdBean, true));
                EventDescriptor event = EventNames.downloadStart;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.instance.newEvent(event).putParams(eventParams).send();
            }
            DownloadKV analyticKV = tracker.getAnalyticsService().getDownloadKV();
            // The set is read again here; because a LinkedHashSet keeps one entry per package,
            // repeated starts do not grow the stored JSON.
            LinkedHashSet<String> startGames = analyticKV.getStartDownloadSet();
            if (startGames == null) {
                startGames = new LinkedHashSet<>();
            }
            startGames.add(packageName);
            MMKV mmkv = analyticKV.mmkv;
            String json = GsonHolder.GSON.toJson(startGames);
            // This write happens after the event check, so the next start for this package finds
            // it in the set and skips downloadStart.
            mmkv.putString("start_download_game_set", json);
        }

        /**
         * Reports the end of a download attempt as downloadFinish. Elapsed time comes from a
         * stored start timestamp, total duration builds up across attempts in the per-package
         * record, and a per-package counter tracks how often each state occurred. downloadState 0
         * is failure, 1 success, 2 interruption, and anything else is other. Mask example: 0x6C
         * (4+8+0x20+0x40) gives isBackground true, code 0, and an empty type and message.
         */
        public static void trackDownloadResult(
                DownloadTracker tracker,
                String packageName,
                int downloadState,
                boolean isBackground,
                long errorCode,
                long fileSize,
                String errorType,
                String errorMsg,
                boolean systemInstall,
                boolean isUpdate,
                int defaultMask
        ) {
            // bits of defaultMask select the default value of the matching optional argument
            if ((defaultMask & 4) != 0) {
                isBackground = true;
            }
            long code = (defaultMask & 8) != 0 ? 0L : errorCode;
            String msg = "";
            String type;
            if ((defaultMask & 0x20) != 0) {
                type = "";
            } else {
                type = errorType;
            }
            if ((defaultMask & 0x40) == 0) {
                msg = errorMsg;
            }
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(type, "errorType");
            Intrinsics.checkNotNullParameter(msg, "errorMsg");
            // An empty package name skips all bookkeeping and sends no event.
            if (!TextUtils.isEmpty(packageName)) {
                DownloadKV timestampKV = tracker.getAnalyticsService().getDownloadKV();
                String timestampKey = "download_game_timestamp_" + packageName + "_" + isBackground;
                Object parsed = null;
                // The timestamp entry is a JSON object keyed by package and background flag; a
                // malformed value is logged and treated like a missing one.
                String timestampJson = timestampKV.mmkv.getString(timestampKey, null);
                try {
                    parsed = GsonHolder.GSON.fromJson(timestampJson,
                            new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.getType());
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e);
                }
                HashMap storedTimestamp = (HashMap) parsed;
                HashMap timestamp = storedTimestamp == null ? new HashMap<>() : storedTimestamp;
                HashMap<String, String> record = tracker.getAnalyticsService().getDownloadKV().getNewDownloadMap(packageName, isBackground);
                DownloadKV countKV = tracker.getAnalyticsService().getDownloadKV();
                String countKey = "key_record_download_state_count_prefix_" + downloadState + "_" + packageName;
                // The counter is kept per state and per package, so the third failure of one
                // package gives stateCount 3; it is computed here and saved further down.
                long stateCount = countKV.mmkv.getLong(countKey, 0L) + 1L;
                // A missing or non-numeric time falls back to now, making downloadTime 0; with
                // time "1000" and now 4000, downloadTime is 3000.
                String startTime = (String) timestamp.get("time");
                long startMillis;
                if (startTime != null) {
                    Object parsedTime;
                    try {
                        parsedTime = Long.parseLong(startTime);
                    } catch (Throwable e) {
                        parsedTime = kotlin.ResultKt.createFailure(e);
                    }
                    Long now = System.currentTimeMillis();
                    startMillis = ((Number) (parsedTime instanceof kotlin.Result.Failure ? now : parsedTime)).longValue();
                } else {
                    startMillis = System.currentTimeMillis();
                }
                long downloadTime = System.currentTimeMillis() - startMillis;
                DownloadKV stopKV = tracker.getAnalyticsService().getDownloadKV();
                // Read before the flag is reset below, so this event still reports byUser after a
                // user stop.
                boolean stopByUser = stopKV.mmkv.getBoolean("key_download_stop_by_user_prefix_" + packageName, false);
                // Adds this attempt to earlier ones: a stored "5000" plus a downloadTime of 3000
                // stores and reports 8000, while a missing or non-numeric value restarts the total
                // at downloadTime.
                String storedDuration = record.get("totalDuration");
                long totalDuration;
                if (storedDuration != null) {
                    Object parsedDuration;
                    try {
                        parsedDuration = Long.parseLong(storedDuration) + downloadTime;
                    } catch (Throwable e) {
                        parsedDuration = kotlin.ResultKt.createFailure(e);
                    }
                    Long duration = (Long) (parsedDuration instanceof kotlin.Result.Failure ? null : parsedDuration);
                    if (duration != null) {
                        totalDuration = duration;
                    } else {
                        totalDuration = downloadTime;
                    }
                } else {
                    totalDuration = downloadTime;
                }
                record.put("totalDuration", String.valueOf(totalDuration));
                // A success drops the record, so a later download of the same package starts its
                // total from zero; any other state keeps the record so interrupted attempts keep
                // adding up.
                if (downloadState == 1) {
                    tracker.getAnalyticsService().getDownloadKV().putNewDownloadMap(packageName, isBackground, null);
                } else {
                    tracker.getAnalyticsService().getDownloadKV().putNewDownloadMap(packageName, isBackground, record);
                }
                DownloadKV saveKV = tracker.getAnalyticsService().getDownloadKV();
                String saveCountKey = "key_record_download_state_count_prefix_" + downloadState + "_" + packageName;
                saveKV.mmkv.putLong(saveCountKey, stateCount);
                // With the timestamp cleared, a second result that has no newly stored timestamp
                // measures downloadTime as 0.
                tracker.getAnalyticsService().getDownloadKV().putDownloadGameTimestamp(packageName, isBackground, null);
                if (stopByUser) {
                    tracker.getAnalyticsService().getDownloadKV().setDownloadStopByUser(packageName, false);
                }
                HashMap eventParams = new HashMap<>();
                // Only failure and success remove the package from the start set; an interruption
                // leaves it in place.
                if (downloadState != 0) {
                    if (downloadState != 1) {
                        if (downloadState != 2) {
                            eventParams.put("downloadStatus", "other");
                        } else {
                            eventParams.put("downloadStatus", "interrupt");
                            eventParams.put("intercepttype", stopByUser ? "byUser" : "downloadOther");
                        }
                    } else {
                        eventParams.put("downloadStatus", "success");
                        tracker.getAnalyticsService().getDownloadKV().removeStartDownloadGame(packageName);
                    }
                } else {
                    // Only failures carry the error code, type, message and available storage
                    // bytes.
                    eventParams.put("downloadStatus", "failed");
                    eventParams.put("downloadErrorCode", code);
                    eventParams.put("downloaderrortype", type);
                    eventParams.put("downloaderrormsg", msg);
                    eventParams.put("downloaderrorsdfreesize", StorageSpaceUtil.getAvailableBytes());
                    tracker.getAnalyticsService().getDownloadKV().removeStartDownloadGame(packageName);
                }
                eventParams.put("stateCount", stateCount);
                eventParams.put("packageName", packageName);
                eventParams.put("downloadTime", downloadTime);
                eventParams.put("isBackground", isBackground ? "yes" : "no");
                eventParams.put("totalDuration", totalDuration);
                eventParams.put("filesize", fileSize);
                eventParams.put("installtype", systemInstall ? "system" : "virtual");
                eventParams.put("downloadtype", isUpdate ? "update" : "download");
                ResIdBean downloadResIdBean = tracker.getAnalyticsService().getAnalyticKV().getDownloadResIdBean(packageName);
                // The category id comes from the stored download ResIdBean, or from an empty
                // bean's default when none is stored.
                eventParams.put("download_categoryid", (downloadResIdBean == null ? new ResIdBean() : downloadResIdBean).categoryId);
                EventDescriptor event = EventNames.downloadFinish;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.instance.newEvent(event).putParams(eventParams).send();
            }
        }
    }

    public static final class GameCircleTracker {
        public static final GameCircleTracker INSTANCE = null;
        /**
         * The Lazy reads the PandoraToggle value on the first trackGameCircleOpen call and caches
         * it, so later toggle changes are not seen in this process.
         */
        public static final kotlin.Lazy isGameCircleOpen = PackageUtils.createLazy(GameCircleToggleLazy.INSTANCE);

        /**
         * Sends the community click event, with no params, only when that cached toggle is on.
         */
        public static final void trackGameCircleOpen() {
            if (((Boolean) isGameCircleOpen.getValue()).booleanValue()) {
                EventDescriptor event = EventNames.eventClickCommunityMainUportrait;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.instance.newEvent(event).send();
            }
        }
    }

    public static final class LaunchTracker {
        public static final LaunchTracker INSTANCE = new LaunchTracker();
        /**
         * A separate Lazy with the same DataStores lookup, supplied by LaunchServiceLazy.
         */
        public static final kotlin.Lazy serviceLazy = PackageUtils.createLazy(LaunchServiceLazy.INSTANCE);

        public static DataStores getAnalyticsService() {
            return (DataStores) serviceLazy.getValue();
        }

        /**
         * Records the launch time, the launch type and the launch ResIdBean for each package, then
         * reports eventStartLaunchGame through AdReporter so ad-attributed launches also reach the
         * ad service.
         */
        public static void trackLaunch(String pkgName, boolean isHotLaunch, ResIdBean resIdBean, Map<String, ? extends Object> map) {
            Intrinsics.checkNotNullParameter(pkgName, "pkgName");
            Intrinsics.checkNotNullParameter(resIdBean, "launchResIdBean");
            Intrinsics.checkNotNullParameter(map, "params");
            String launchType = isHotLaunch ? "hotLaunch" : "coldLaunch";
            getAnalyticsService().getAnalyticKV().setLaunchRecordTime(pkgName, System.currentTimeMillis());
            AnalyticKV analyticKV2 = getAnalyticsService().getAnalyticKV();
            MMKV mmkv = analyticKV2.mmkv;
            mmkv.putString("launch_record_type_" + pkgName, launchType);
            AnalyticKV analyticKV3 = getAnalyticsService().getAnalyticKV();
            MMKV mmkv2 = analyticKV3.mmkv;
            // The key joins to EXTRA_RES_IDshow followed by the package name, and the bean is
            // stored as Gson JSON.
            String resIdKey = "EXTRA_RES_ID" + "show" + pkgName;
            String json = GsonHolder.GSON.toJson(resIdBean);
            mmkv2.putString(resIdKey, json);
            ResIdBean downloadResIdBean = getAnalyticsService().getAnalyticKV().getDownloadResIdBean(pkgName);
            if (downloadResIdBean == null) {
                downloadResIdBean = new ResIdBean();
            }
            // Later putAll calls overwrite earlier keys, so launch attribution overrides download
            // attribution and the caller's params override both.
            HashMap eventParams = MapsKt.hashMapOf(new kotlin.Pair<>("packageName", pkgName), new kotlin.Pair<>("launchType", launchType));
            eventParams.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(downloadResIdBean, true));
            eventParams.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false));
            eventParams.putAll(map);
            // Mask 48 has bit 32 set, so the event is never sent immediately; since resIdBean is
            // non-null, AdReporter runs its ad check on the bean's extraJson.
            AdReporter.reportEventWithDefaults(AdReporter.INSTANCE, EventNames.eventStartLaunchGame, eventParams, pkgName, resIdBean, null, false, 48);
        }
    }

    /**
     * A null map sends the event with no params.
     */
    public final void trackEvent(EventDescriptor eventDescriptor, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
        if (map != null) {
            newEvent.putParams(map);
        }
        newEvent.send();
    }

    /**
     * Each pair becomes one param, in argument order; with no pairs the event is sent without
     * params.
     */
    public final void trackEventPairs(EventDescriptor eventDescriptor, kotlin.Pair<String, ? extends Object>... pairs) {
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
        if (!(pairs.length == 0)) {
            for (kotlin.Pair<String, ? extends Object> pair : pairs) {
                newEvent.putParam(pair.getFirst(), pair.getSecond());
            }
        }
        newEvent.send();
    }
}
