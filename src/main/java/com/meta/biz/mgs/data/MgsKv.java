/*
 * Persists MGS data in one MMKV store as JSON strings: an environment name, two maps linking game
 * ids and package names, and a room info map. Every getter reads and parses the stored JSON again
 * on each call. A parse failure is logged and yields null, and the single-key lookups treat null
 * as no entry. savePackageName is the only writer shown, and it updates both id maps together.
 */
package com.meta.biz.mgs.data;

import app.util2.GsonHolder;

import com.google.gson.reflect.TypeToken;
import com.meta.biz.mgs.data.model.MgsRoomCacheInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;

/**
 * MGS 相关内容存储
 */
public final class MgsKv {

    public final MMKV kvStore = MMKV.mmkvWithID("id_mgs_biz", 2);

    public final String getEnv() {
        // Defaults to "dev" when the key is absent; the null check also covers a stored null.
        String env = kvStore.getString("key_env", "dev");
        return env != null ? env : "dev";
    }

    public final HashMap<String, String> getPackageNameByGameIdMap() {
        // With nothing saved, the empty default string makes Gson return null, the same result as
        // a parse failure.
        String json = kvStore.getString("key_mgs_packagename_by_game_id", "");
        try {
            return GsonHolder.gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    public final String getPackageNameByGameId(String gameId) {
        HashMap<String, String> mgsGameIdMap = getPackageNameByGameIdMap();
        return mgsGameIdMap == null ? null : mgsGameIdMap.get(gameId);
    }

    /**
     * Records that the game with this id runs under this package (both lookups above); an
     * unreadable map starts afresh.
     */
    public final void savePackageName(String gameId, String packageName) {
        HashMap<String, String> byGameId = getPackageNameByGameIdMap();
        if (byGameId == null) {
            byGameId = new HashMap<>();
        }
        // put returns the package previously mapped to this game id, which the reverse map needs
        // below.
        String oldPackageName = byGameId.put(gameId, packageName);
        kvStore.putString("key_mgs_packagename_by_game_id", GsonHolder.gson.toJson(byGameId));
        HashMap<String, String> byPackage = getGameIdByPackageNameMap();
        if (byPackage == null) {
            byPackage = new HashMap<>();
        }
        // The old reverse entry is dropped only while it still points to this game. If g1 moves
        // from package a to package b, "a"->"g1" is removed, but "a"->"g2" stays.
        if (oldPackageName != null && !oldPackageName.equals(packageName)
                && Objects.equals(byPackage.get(oldPackageName), gameId)) {
            byPackage.remove(oldPackageName);
        }
        byPackage.put(packageName, gameId);
        kvStore.putString("key_mgs_game_id_by_packagename", GsonHolder.gson.toJson(byPackage));
    }

    public final HashMap<String, String> getGameIdByPackageNameMap() {
        String json = kvStore.getString("key_mgs_game_id_by_packagename", "");
        try {
            return GsonHolder.gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    public final String getGameIdByPackageName(String packageName) {
        HashMap<String, String> mgsPackageNameMap = getGameIdByPackageNameMap();
        return mgsPackageNameMap == null ? null : mgsPackageNameMap.get(packageName);
    }

    public final HashMap<String, MgsRoomCacheInfo> getRoomInfoMap() {
        String json = kvStore.getString("key_mgs_game_room_info", "");
        try {
            return GsonHolder.gson.fromJson(json, new TypeToken<HashMap<String, MgsRoomCacheInfo>>() {
            }.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    /**
     * Room info is keyed by package name, not by game id.
     */
    public final MgsRoomCacheInfo getRoomInfo(String packageName) {
        HashMap<String, MgsRoomCacheInfo> mgsGameRoomInfoMap = getRoomInfoMap();
        return mgsGameRoomInfoMap == null ? null : mgsGameRoomInfoMap.get(packageName);
    }
}
