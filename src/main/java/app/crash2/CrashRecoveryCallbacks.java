/*
 * On each activity resume, reads every stored game crash record. For each record that was never
 * marked paused and has a non-empty package name, it sends a crash event. Then it deletes that
 * record from storage. The records are the ones CrashInfoStore writes, so a game marked paused is
 * removed silently while an unpaused one is reported. Every record seen is removed whether or not
 * an event went out, so it is not seen again on a later resume.
 */
package app.crash2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.util2.GsonHolder;

import com.meta.box.data.kv.AnalyticKV;
import com.meta.box.data.model.game.GameCrashInfo;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class CrashRecoveryCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CrashInfoStore store = CrashInfoStore.INSTANCE;
        Object[] emptyArgs = new Object[0];
        Timber.Forest.d("检查崩溃游戏", emptyArgs);
        // Runs on the resume of any activity, not just the first. A null or empty map skips all
        // work.
        HashMap<String, GameCrashInfo> gameMap = store.getStore().getAnalyticKV().getGameCrashRecordMap();
        if (!(gameMap == null || gameMap.isEmpty())) {
            Iterable<GameCrashInfo> allGames = gameMap.values();
            Intrinsics.checkNotNullExpressionValue(allGames, "gameMap.values");


            for (GameCrashInfo game : allGames) {

                // a record that was never marked paused means the game exited abnormally
                if (!game.isOnPause()) {
                    String packageName = game.getPkgName();
                    // A record with an empty package name sends no event but is still removed
                    // below.
                    if ((packageName.length() > 0 ? 1 : 0) != 0) {

                        Object[] logArgs = {game.getPkgName()};
                        Timber.Forest.d("游戏：%s 闪退", logArgs);

                        EventDescriptor crashEvent = EventNames.eventGameCrash;
                        Pair[] eventData = new Pair[4];
                        eventData[0] = new Pair("packageName", game.getPkgName());
                        eventData[1] = new Pair("pkgName", game.getPkgName());
                        // isTsGame is a nullable Boolean, so both null and false report as apk.
                        String gameType = Intrinsics.areEqual(game.isTsGame(), Boolean.TRUE) ? "ts" : "apk";
                        eventData[2] = new Pair("game_type", gameType);
                        String gameId = game.getGameId();
                        // A missing game id is sent as the literal unknown, so the parameter is
                        // always present.
                        eventData[3] = new Pair("gameid", gameId != null ? gameId : "unknown");

                        // packageName and pkgName carry the same value, and all four pairs go out
                        // in one event.
                        HashMap eventMap = MapsKt.hashMapOf(eventData);
                        Intrinsics.checkNotNullParameter(crashEvent, "event");
                        Pandora.instance.newEvent(crashEvent).putParams(eventMap).send();
                    }
                }

                AnalyticKV storeKV = store.getStore().getAnalyticKV();
                String packageName = game.getPkgName();
                Objects.requireNonNull(storeKV);
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                // Re-reads the stored map for each record instead of editing gameMap, then writes
                // the whole map back as JSON under game_crash_data. A null stored map becomes an
                // empty one, so the write still happens.
                HashMap<String, GameCrashInfo> gameMapLocal = storeKV.getGameCrashRecordMap();
                if (gameMapLocal == null) {
                    gameMapLocal = new HashMap<>();
                }
                gameMapLocal.remove(packageName);
                storeKV.mmkv.putString("game_crash_data", GsonHolder.gson.toJson(gameMapLocal));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
