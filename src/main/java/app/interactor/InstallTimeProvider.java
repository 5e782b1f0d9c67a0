/*
 * Reads the app's last update time from the package manager once, on first request, and caches it
 * in a Kotlin lazy; getInstallTime unwraps the cached Long.
 */
package app.interactor;

import android.content.Context;

import app.kv.DataStores;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallTimeProvider {
    public final DataStores metaKV;
    public final Context context;
    public final Lazy lastUpdateTime;

    public InstallTimeProvider(DataStores metaKV, Context context) {
        this.metaKV = metaKV;
        this.context = context;
        // 读取应用的最后更新时间，读取失败时为 0
        final class LastUpdateTimeLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = InstallTimeProvider.this.getContext();
                Object o;
                try {
                    // Any throwable from this lookup, such as a missing package, is captured as a
                    // Result failure instead of propagating out of the lazy initializer.
                    o = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                } catch (Throwable e) {
                    o = ResultKt.createFailure(e);
                }
                Long l = 0L;
                return ((Number) (o instanceof Result.Failure ? l : o)).longValue();
            }

            LastUpdateTimeLoader() {
                super(0);
            }
        }
        lastUpdateTime = LazyKt.lazy(new LastUpdateTimeLoader());
    }

    public final long getInstallTime() {
        // The first call triggers the package lookup, and every later call returns that same
        // cached value, even if the app is updated while this provider lives.
        return ((Number) lastUpdateTime.getValue()).longValue();
    }

    public final Context getContext() {
        return context;
    }
}
