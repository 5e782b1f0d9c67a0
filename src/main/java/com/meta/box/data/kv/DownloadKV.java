/*
 * Keeps download-related values in one MMKV store. These include per-package stop flags and
 * progress, last-download-state timestamps per game and user, and timestamp maps keyed by a det
 * string and a sync flag. It also keeps the set of games whose download began, the last install
 * time and one delegated string for the current pre-download game info. Collections are stored as
 * Gson JSON strings and rebuilt on read. The last-download-state key includes the user id from the
 * account cache of DataStores, so each account keeps its own value.
 */
package com.meta.box.data.kv;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import app.kv.BooleanPreference;
import app.kv.ByteArrayPreference;
import app.kv.DataStores;
import app.kv.FloatProperty;
import app.kv.IntStoreValue;
import app.kv.JsonStoreValue;
import app.kv.KeyDelegate;
import app.kv.KeyedStore;
import app.kv.LongStoreValue;
import app.kv.StringProperty;
import app.kv.StringSetProperty;

import timber.log.Timber;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.util2.GsonHolder;

public final class DownloadKV implements KeyedStore {
    /**
     * Property reference handed to the delegate on each get and set of currentPreDownloadGameInfo.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(DownloadKV.class, "currentPreDownloadGameInfo", "getCurrentPreDownloadGameInfo()Ljava/lang/String;", 0)};
    public final DataStores metaKV;
    public final KeyDelegate currentPreDownloadGameInfo$delegate;
    public final MMKV mmkv;

    public DownloadKV(MMKV mmkv, DataStores metaKV) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        Intrinsics.checkNotNullParameter(metaKV, "metaKV");
        this.mmkv = mmkv;
        this.metaKV = metaKV;
        // getMmkv returns the field assigned just above, so that assignment must come first.
        MMKV store = getMmkv();
        Object pre = "";
        Integer intDefault;
        Long longDefault;
        Boolean booleanDefault;
        Float floatDefault;
        // Picks the store matching the property's type (String here), with "" as the default value.
        this.currentPreDownloadGameInfo$delegate = new KeyDelegate(null,
                Intrinsics.areEqual(String.class, Integer.class)
                ? new IntStoreValue(store,
                (intDefault = pre instanceof Integer ? (Integer) pre : null) != null ? intDefault.intValue() : 0)
                : Intrinsics.areEqual(String.class, Long.class)
                ? new LongStoreValue(store,
                (longDefault = pre instanceof Long ? (Long) pre : null) != null ? longDefault.longValue() : 0L)
                : Intrinsics.areEqual(String.class, Boolean.class)
                ? new BooleanPreference(store,
                (booleanDefault = pre instanceof Boolean ? (Boolean) pre : null) != null ? booleanDefault.booleanValue() : false)
                : Intrinsics.areEqual(String.class, Float.class)
                ? new FloatProperty(store,
                (floatDefault = pre instanceof Float ? (Float) pre : null) != null ? floatDefault.floatValue() : 0.0f)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(store, "")
                : Intrinsics.areEqual(String.class, Set.class)
                ? new StringSetProperty(store, pre instanceof Set ? (Set) pre : null)
                : Intrinsics.areEqual(String.class, byte[].class)
                ? new ByteArrayPreference(store, pre instanceof byte[] ? (byte[]) pre : null)
                : new JsonStoreValue<>(String.class, store, ""));
    }

    @Override
    public String getStoreName() {
        // Fixed store name, whichever MMKV instance was passed in.
        return "meta";
    }

    @Override
    public MMKV getMmkv() {
        return this.mmkv;
    }

    public final HashMap<String, String> getNewDownloadMap(String preDownloadTimestampDet, boolean sync) {
        HashMap<String, String> map;
        StringBuilder sb = new StringBuilder();
        sb.append("download_game_timestamp_");
        sb.append(preDownloadTimestampDet);
        sb.append('_');
        sb.append(sync);
        sb.append("_forever");
        // For det "d1" and sync true this gives download_game_timestamp_d1_true_forever.
        String nameOnAllDays = sb.toString();
        String value = mmkv.getString(nameOnAllDays, null);
        try {
            map = (HashMap) GsonHolder.GSON.fromJson(value,
                    new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            map = null;
        }
        // A missing key or bad JSON gives an empty map, never null, so callers can add to it and
        // store it back with putNewDownloadMap.
        if (map == null) {
            return new HashMap<>();
        }
        return map;
    }

    public final long getLastDownloadStateTimestamp(long gameCode, String keyPart) {
        StringBuilder sb = new StringBuilder();
        sb.append("key_last_download_state_timestamp_prefix_");
        sb.append(gameCode);
        sb.append('_');
        sb.append(keyPart == null ? "" : keyPart);
        sb.append('_');
        // For game code 12, a null keyPart and user id u, the key is
        // key_last_download_state_timestamp_prefix_12__u.
        sb.append(metaKV.getAccountCache().getUserId());
        // Returns 0 when this user has no record for the game and key part.
        return mmkv.getLong(sb.toString(), 0L);
    }

    public final void setLastDownloadStateTimestamp(long gameCode, String keyPart) {
        StringBuilder sb = new StringBuilder();
        sb.append("key_last_download_state_timestamp_prefix_");
        sb.append(gameCode);
        sb.append('_');
        sb.append(keyPart == null ? "" : keyPart);
        sb.append('_');
        sb.append(metaKV.getAccountCache().getUserId());
        // Stores the current wall-clock time in ms rather than a caller-given value, under the
        // same key the getter builds.
        mmkv.putLong(sb.toString(), System.currentTimeMillis());
    }

    /** When a game last finished installing (wall-clock ms); 0 before the first install. */
    public final long lastInstallTime() {
        return mmkv.getLong("key_last_install_time", 0L);
    }

    public final void setLastInstallTime(long time) {
        mmkv.putLong("key_last_install_time", time);
    }

    public final String getCurrentPreDownloadGameInfo() {
        // Reads through the delegate, getting the empty-string default from the constructor when
        // unset.
        return (String) currentPreDownloadGameInfo$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCurrentPreDownloadGameInfo(String value) {
        currentPreDownloadGameInfo$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public final void setDownloadStopByUser(String packageName, boolean isStopByUser) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        mmkv.putBoolean("key_download_stop_by_user_prefix_" + packageName, isStopByUser);
    }

    public final void setDownloadPercent(String packageName, float percent) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The key is the package name plus _download_percent, which the progress cache also reads
        // on a miss.
        mmkv.putFloat(packageName + "_download_percent", percent);
    }

    public final LinkedHashSet<String> getStartDownloadSet() {
        String value = mmkv.getString("start_download_game_set", null);
        try {
            // Unlike getNewDownloadMap, this returns null both when nothing is stored and when
            // parsing fails, so callers must handle null.
            return (LinkedHashSet) GsonHolder.GSON.fromJson(value,
                    new TypeToken<LinkedHashSet<String>>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    public final void removeStartDownloadGame(String packageName) {
        LinkedHashSet<String> startDownloadSet = getStartDownloadSet();
        // A null set becomes empty, so removing from an empty store writes an empty JSON array.
        if (startDownloadSet == null) {
            startDownloadSet = new LinkedHashSet<>();
        }
        startDownloadSet.remove(packageName);
        // Writes back the whole set; LinkedHashSet keeps the remaining games in their stored
        // order.
        mmkv.putString("start_download_game_set", GsonHolder.GSON.toJson(startDownloadSet));
    }

    @Override
    public String key(String key) {
        return KeyedStore.DefaultImpls.key(this, key);
    }

    public final void putNewDownloadMap(String preDownloadTimestampDet, boolean sync, HashMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("download_game_timestamp_");
        sb.append(preDownloadTimestampDet);
        sb.append('_');
        sb.append(sync);
        sb.append("_forever");
        String nameOnAllDays = sb.toString();
        // Uses the same key as getNewDownloadMap, so a map written here is read back there.
        mmkv.putString(nameOnAllDays, GsonHolder.GSON.toJson(map));
    }

    public final void putDownloadGameTimestamp(String preDownloadTimestampDet, boolean sync, HashMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("download_game_timestamp_");
        sb.append(preDownloadTimestampDet);
        sb.append('_');
        sb.append(sync);
        // The key is the getNewDownloadMap key without _forever, so this map is stored apart from
        // that one for the same det and sync.
        String nameOnToday = sb.toString();
        mmkv.putString(nameOnToday, GsonHolder.GSON.toJson(map));
    }
}
