/*
 * Keeps a per-package crash record for a hosted game. After the Application is created it installs
 * CrashReporter for the process type, with a supplier that resolves the package name on demand. On
 * each activity creation it loads or builds a GameCrashInfo, refreshes its game id and TS flag,
 * clears the paused flag and stores the record back; on each pause it asks CrashInfoStore to mark
 * the record paused. The package name and game id come from the optional interceptor, with the
 * context's own package as fallback.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.cleanup.ProcessKind;
import app.crash.CrashReporter;
import app.crash2.CrashInfoStore;
import cg.ProcessType2;
import app.session.AppPackageInfo;

import com.meta.box.data.model.game.GameCrashInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameCrashGameLifeCycle extends VirtualLifecycle {
    /**
     * Optional. When set, it supplies the package name and the game id, which is read from its
     * getVersion(); when null, the context package is used and the id is null.
     */
    private AppPackageInfo interceptor;
    private final ProcessType2 type;
    private final boolean isTsGame;

    public GameCrashGameLifeCycle(ProcessType2 type, boolean isTsGame) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.isTsGame = isTsGame;
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces processType with ProcessKind.vaPType, and
     * bit 2 forces isTsGame to false. For example, mask 3 from the no-arg constructor gives
     * (vaPType, false).
     */
    public GameCrashGameLifeCycle(ProcessType2 processType, boolean isTsGame, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(((mask & 1) != 0) ? ProcessKind.vaPType : processType, (mask & 2) != 0 ? false : isTsGame);
    }

    public GameCrashGameLifeCycle() {
        this(null, false, 3, null);
    }

    private final String getGameId() {
        AppPackageInfo info = this.interceptor;
        if (info != null) {
            return info.getVersion();
        }
        return null;
    }

    private final String getPackageName(Context context) {
        String pkgName;
        AppPackageInfo info = this.interceptor;
        // A null interceptor and a null packageName() both fall back to the context's package
        // name.
        if (info != null && (pkgName = info.packageName()) != null) {
            return pkgName;
        }
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        return packageName;
    }

    public final AppPackageInfo getInterceptor() {
        return this.interceptor;
    }

    public final void setInterceptor(AppPackageInfo appPackageInfo) {
        this.interceptor = appPackageInfo;
    }

    public final ProcessType2 getType() {
        return this.type;
    }

    public final boolean isTsGame() {
        return this.isTsGame;
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onAfterApplicationCreated(final Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        final class PackageNameSupplier extends Lambda<String> implements Function0<String> {
            PackageNameSupplier() {
                super(0);
            }

            @Override // xn.Function0
            public String invoke() {
                return GameCrashGameLifeCycle.this.getPackageName(app);
            }
        }

        // The supplier reads the interceptor each time it is called rather than capturing a name
        // now, so whichever interceptor is set at that moment is used.
        CrashReporter.install(app, this.type, new PackageNameSupplier());
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CrashInfoStore crashInfoStore = CrashInfoStore.INSTANCE;
        String packageName = getPackageName(activity);
        String gameId = getGameId();
        boolean isTsGame = this.isTsGame;
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        GameCrashInfo gci = crashInfoStore.getStore().getAnalyticKV().getGameCrashInfo(packageName);
        if (gci != null) {
            // A null or empty incoming id keeps the stored one; otherwise a different id
            // overwrites it. For example, with 7 stored, an empty id keeps 7, while an incoming 9
            // replaces it.
            if ((gameId == null || gameId.length() == 0) || Intrinsics.areEqual(gci.getGameId(), gameId)) {
                gci.setTsGame(isTsGame);
            } else {
                gci.setGameId(gameId);
                gci.setTsGame(isTsGame);
            }
        } else {
            // The second argument is isOnPause's default, false.
            gci = new GameCrashInfo(packageName, false, gameId, Boolean.valueOf(isTsGame));
        }
        // Clears any paused flag left by onActivityPaused before the record is written back under
        // the package name.
        gci.setOnPause(false);
        crashInfoStore.getStore().getAnalyticKV().putGameCrashInfo(packageName, gci);
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Uses the same package and id resolution as onActivityCreated, so both callbacks address
        // the same stored record.
        CrashInfoStore.INSTANCE.markPaused(getPackageName(activity), getGameId(), this.isTsGame);
    }
}
