/*
 * Key-value accessors over two MMKV stores for game analytics. Most values live in the main store
 * under a fixed prefix plus the package name; the first-launch flag reads the separate game store.
 * Object values are stored as Gson JSON strings. The readers catch parse failures, log them and
 * return null. Crash records are kept as one JSON map that is read, updated and rewritten as a
 * whole on each put.
 */
package com.meta.box.data.kv;

import com.meta.box.data.model.game.GameCrashInfo;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import app.util2.DateTimeUtils;
import app.util2.GsonHolder;

public final class AnalyticKV {
    public final MMKV analyticsGameMmkv;
    public final MMKV mmkv;

    public AnalyticKV(MMKV mmkv, MMKV analyticsGameMmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        Intrinsics.checkNotNullParameter(analyticsGameMmkv, "analyticsGameMmkv");
        this.mmkv = mmkv;
        this.analyticsGameMmkv = analyticsGameMmkv;
    }

    public final ResIdBean getShownResIdBean(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // A missing key yields null, and Gson returns null for a null string, so an unknown
        // package gives null without an exception.
        String resIdBean = mmkv.getString("EXTRA_RES_IDshow" + packageName, null);
        ResIdBean resIdBean2 = null;
        try {
            resIdBean2 = GsonHolder.GSON.fromJson(resIdBean, ResIdBean.class);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return resIdBean2;
    }

    public final ResIdBean getDownloadResIdBean(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // This prefix lacks the show suffix, so the shown and download beans for one package are
        // stored apart.
        String resIdBean = mmkv.getString("EXTRA_RES_ID" + packageName, null);
        ResIdBean resIdBean2 = null;
        try {
            resIdBean2 = (ResIdBean) GsonHolder.GSON.fromJson(resIdBean,
                    new TypeToken<ResIdBean>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return resIdBean2;
    }

    public final void incrementTodayPlayCount() {
        // The key changes with the year and day-of-year values, so each day's count starts again
        // from 0 while older days' keys remain.
        String dayKey = "KEY_TODAY_PLAY_GAME_COUNT_" + DateTimeUtils.getCurrentYear() + '_' + DateTimeUtils.getDayOfYear();
        MMKV store = mmkv;
        // Read-then-write increment: the first call on a day reads the default 0 and stores 1.
        store.putLong(dayKey, store.getLong(dayKey, 0) + 1);
    }

    public final long getPlayTimeLastDuration(String pkgName) {
        // Uses the same key as setPlayTimeLastDuration and getPlayTimeLastDurationOfPackage;
        // returns 0 if it was never set.
        return mmkv.getLong("key_play_time_last_duration_" + pkgName, 0L);
    }

    public final long getPlayTimeAllDuration() {
        return mmkv.getLong("key_play_time_all_duration_", 0L);
    }

    public final void setPlayTimeLastDuration(String pkgName, long duration) {
        Intrinsics.checkNotNullParameter(pkgName, "packageName");
        mmkv.putLong("key_play_time_last_duration_" + pkgName, duration);
    }

    public final long getSingleGameTime(String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "packageName");
        return mmkv.getLong("kv_single_game_time_" + pkgName, 0L);
    }

    public final void setSingleGameTime(String pkgName, long duration) {
        Intrinsics.checkNotNullParameter(pkgName, "packageName");
        mmkv.putLong("kv_single_game_time_" + pkgName, duration);
    }

    public final boolean isFirstLaunch(String packageName) {
        // Defaults to true, so a package with no stored flag counts as a first launch.
        return analyticsGameMmkv.getBoolean("key_is_first_" + packageName, true);
    }

    public final long getPlayTimeLastDurationOfPackage(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return mmkv.getLong("key_play_time_last_duration_" + packageName, 0L);
    }

    public final String getLaunchRecordType(String packageName) {
        String it = mmkv.getString("launch_record_type_" + packageName, "");
        // The null check means callers always get a non-null string, which is empty when unset.
        return it == null ? "" : it;
    }

    public final void setLaunchRecordTime(String packageName, long time) {
        mmkv.putLong("launch_record_time_" + packageName, time);
    }

    public final HashMap<String, GameCrashInfo> getGameCrashRecordMap() {
        String gameCrashRecordListJson = mmkv.getString("game_crash_data", null);
        HashMap<String, GameCrashInfo> it = null;
        try {
            // Returns null for a missing key or malformed JSON; getGameCrashInfo treats that as no
            // record.
            it = (HashMap<String, GameCrashInfo>) GsonHolder.GSON.fromJson(gameCrashRecordListJson,
                    new TypeToken<HashMap<String, GameCrashInfo>>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return it;
    }

    public final GameCrashInfo getGameCrashInfo(String packageName) {
        HashMap<String, GameCrashInfo> gameCrashRecordMap = getGameCrashRecordMap();
        if (gameCrashRecordMap == null) {
            return null;
        }
        return gameCrashRecordMap.get(packageName);
    }

    public final void putGameCrashInfo(String packageName, GameCrashInfo gameCrashInfo) {
        HashMap<String, GameCrashInfo> gameCrashRecordMap = getGameCrashRecordMap();
        // If nothing readable is stored, a fresh map is started, so unreadable JSON is overwritten
        // by a map holding only this entry.
        if (gameCrashRecordMap == null) {
            gameCrashRecordMap = new HashMap<>();
        }
        gameCrashRecordMap.put(packageName, gameCrashInfo);
        // Writes back the whole map under the single game_crash_data key, replacing any earlier
        // entry for this package.
        mmkv.putString("game_crash_data", GsonHolder.GSON.toJson(gameCrashRecordMap));
    }
}
