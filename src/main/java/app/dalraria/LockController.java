/*
 * Decides whether a lock key is in force, using per-key entries from a lock info database.
 * checkLockState combines three sources: a server flag, a banned-package list from the entry's
 * JSON params checked against installed apps, and a default when no entry exists. isLock reduces
 * that state code to a boolean, and getLockParam reads one field from the same params JSON. The
 * DataStores lock service is resolved lazily through dependency lookup. The application field must
 * be set before checkLockState reaches its package check.
 */
package app.dalraria;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meta.box.data.model.lockarea.LockInfoEntity;
import com.meta.box.function.dalraria.db.LockInfoDBImpl;

import app.kv.DataStores;
import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class LockController {

    public static final LockController instance = null;
    /**
     * Set from outside. checkLockState throws if this is still unset when an entry exists and is
     * not server-locked.
     */
    public static Application application;
    /**
     * The factory is LockServiceLookup, which throws IllegalStateException if Koin has not been
     * started.
     */
    public static final Lazy lockService = PackageUtils.createLazy(LockServiceLookup.instance);

    public static final String getLockParam(String lockKey, String fieldName) {
        LockInfoEntity info = LockInfoDBImpl.getInfoByKey(lockKey);
        Object rawResult;
        // Any failure, including a missing entry or params that are not JSON, is caught and turned
        // into a Result failure value.
        try {
            JSONObject json = new JSONObject(info != null ? info.getParams() : null);
            // optString yields "" when the field is absent. So callers get "" both for a missing
            // field and for a failure.
            rawResult = json.optString(fieldName);
        } catch (Throwable th) {
            rawResult = ResultKt.createFailure(th);
        }
        Object safeResult = rawResult instanceof Result.Failure ? "" : rawResult;
        return (String) safeResult;
    }

    /**
     * Back from a game to the app: with requestLocks, the locks of the game-to-app event are
     * requested in the background.
     */
    public static final void onActionRunToGame2App(boolean requestLocks) {
        if (requestLocks) {
            // Fire-and-forget on the IO dispatcher in GlobalScope; the caller neither waits for
            // nor cancels onGame2App.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(),
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnGame2AppCoroutineKt.onGame2App(continuation));
        }
    }

    /** Back from a game to the app: the game-to-app locks are requested in the background. */
    public static final void launchOnGame2App() {
        onActionRunToGame2App(true);
    }

    public static final DataStores getLockService() {
        return (DataStores) lockService.getValue();
    }

    public static final boolean isLock(String lockKey) {
        // States 1, 2 and 3 mean locked; 0 and -1 mean not locked. For example, an entry whose
        // banned package is installed gives 3, so the result is true.
        int lockState = checkLockState(lockKey);
        return lockState != 0 && lockState != -1;
    }

    /**
     * Returns 2 when the server marks the key as locked, 3 when a banned package is installed,
     * 0 when not locked, and 1 or -1 from the default lock state when no entry exists.
     */
    public static final int checkLockState(String lockKey) {
        String str;
        LockInfoEntity info = LockInfoDBImpl.getInfoByKey(lockKey);
        // locked only matters on the no-entry path. i starts at 1 and is overwritten before each
        // return that has an entry.
        boolean locked = true;
        int i = 1;
        if (info != null) {
            // A server-side lock returns at once, without touching the package manager or
            // application.
            if (info.isLock()) {
                StringBuilder json = new StringBuilder().append("isLock:");
                i = 2;
                json.append(i)
                    .append(" key:").append(lockKey)
                    .append(" < 接口命中:").append(info.isLock())
                    .append(" > ").append("params:").append(info.getParams());
                str = json.toString();
                timber.log.Timber.Forest.d("DALRARIA-LockController " + str);
                return i;
            }

            Context context = application;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
                throw null;
            }
            String params = info.getParams();
            Collection localLockList;
            // Empty params skip the package check, so the result is 0.
            if (params.length() > 0) {
                JSONObject paramsJson;
                try {
                    // Params that are not valid JSON also give an empty list and state 0.
                    paramsJson = new JSONObject(params);
                } catch (Throwable th) {
                    paramsJson = null;
                }
                if (paramsJson != null) {
                    String banPkgList = paramsJson.optString("banPkgList");
                    if (banPkgList != null) {
                        // keep only the banned packages that are installed on this device
                        List<String> packageNames = new ArrayList<>();
                        // The list is split on commas, and blank pieces are dropped. Names are not
                        // trimmed: "com.a, ,com.b" keeps "com.a" and "com.b", while " com.c" would
                        // keep its leading space.
                        for (String name : StringsKt.split(banPkgList, new char[]{','}, false, 0)) {
                            if (!StringsKt.isBlank(name)) {
                                packageNames.add(name);
                            }
                        }
                        List<String> installed = new ArrayList<>();
                        for (String packageName : packageNames) {
                            PackageInfo packageInfo = null;
                            try {
                                // Flag 0 asks for basic info only. NameNotFoundException means the
                                // package is not installed, so it is skipped.
                                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                            if (packageInfo != null) {
                                installed.add(packageName);
                            }
                        }
                        localLockList = installed;
                    } else {
                        localLockList = Collections.emptyList();
                    }
                } else {
                    localLockList = Collections.emptyList();
                }
            } else {
                localLockList = Collections.emptyList();
            }
            // A single installed banned package is enough to lock the key with state 3.
            if (!localLockList.isEmpty()) {
                i = 3;
                StringBuilder sb = new StringBuilder().append("isLock:");
                sb.append(i)
                    .append(" key:").append(lockKey)
                    .append(" < 接口命中:").append(info.isLock())
                    .append(" 安装列表命中:").append(localLockList)
                    .append(" > ").append("params:").append(info.getParams());
                str = sb.toString();
                timber.log.Timber.Forest.d("DALRARIA-LockController " + str);
                return i;
            }

            StringBuilder json2 = new StringBuilder().append("isLock:");
            i = 0;
            json2.append(i)
                 .append(" key:").append(lockKey)
                 .append(" < 接口命中:").append(info.isLock())
                 .append(" 安装列表命中:").append(localLockList)
                 .append(" > ").append("params:").append(info.getParams());
            str = json2.toString();
            timber.log.Timber.Forest.d("DALRARIA-LockController " + str);
            return i;
        }
        LockInfoEntity.Companion companion = LockInfoEntity.Companion;
        // With no entry, the default decides: LOCK_DEFAULT 1 returns 1 (locked), and any other
        // value returns -1.
        if (companion.getLOCK_DEFAULT() != 1) {
            locked = false;
        }
        StringBuilder sb2 = new StringBuilder().append("isLock:").append(locked).append(" < ").append("LOCK_DEFAULT:")
                                       .append(companion.getLOCK_DEFAULT())
                                       .append(" LOCK_REGION:")
                                       .append(1)
                                       .append("> ");
        str = sb2.toString();
        timber.log.Timber.Forest.d("DALRARIA-LockController " + str);
        return !locked ? -1 : i;
    }
}
