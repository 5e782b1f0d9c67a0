/*
 * Keeps per-package game crash records in the analytic key-value store, which is resolved lazily
 * through the dependency container on first use. saveCrashInfo writes a fresh record that is not
 * marked paused. markPaused flags an existing or new record as paused, so a later check can tell a
 * normal pause from an abnormal exit.
 */
package app.crash2;

import com.meta.box.data.model.game.GameCrashInfo;

import app.kv.DataStores;
import app.util2.PackageUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class CrashInfoStore {
    public static final CrashInfoStore INSTANCE = new CrashInfoStore();
    public static final Lazy<DataStores> storeLazy = PackageUtils.createLazy(CrashStoreProvider.INSTANCE);

    public static DataStores getStore() {
        return storeLazy.getValue();
    }

    public static void saveCrashInfo(String packageName, Long gameId, boolean isTsGame) {
        // A null gameId is stored as a null id; otherwise the Long is kept in its decimal string
        // form.
        GameCrashInfo  info = new GameCrashInfo(packageName, false, gameId != null ? gameId.toString() : null, Boolean.valueOf(isTsGame));
        getStore().getAnalyticKV().putGameCrashInfo(packageName, info);
    }

    public void markPaused(String packageName, String gameId, boolean isTsGame) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        GameCrashInfo info = getStore().getAnalyticKV().getGameCrashInfo(packageName);
        if (info != null) {
            // A null or empty gameId keeps the stored id, so only a different non-empty id
            // overwrites it.
            if (!(gameId == null || gameId.length() == 0)) {
                if (!Intrinsics.areEqual(info.getGameId(), gameId)) {
                    info.setGameId(gameId);
                }
            }
            info.setTsGame(isTsGame);
        } else {
            // With no stored record, a new one is built even when gameId is null or empty.
            info = new GameCrashInfo(packageName, false, gameId, Boolean.valueOf(isTsGame));
        }
        info.setOnPause(true);
        getStore().getAnalyticKV().putGameCrashInfo(packageName, info);
    }
}
