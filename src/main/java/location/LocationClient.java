/*
 * Base for one-shot location requests with a timeout. requestLocation schedules a fallback that
 * delivers LocationResult.EMPTY after timeoutMillis, then hands off to the subclass's
 * startLocating. notifyResult passes the first result to listener, cancels all pending handler
 * tasks and clears listener, so any later result is dropped. The listener therefore has to be set
 * again before each request.
 */
package location;

import android.content.Context;
import android.os.Handler;

import androidx.core.content.PermissionChecker;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationClient {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none; callbacks run on that thread.
     */
    public final Handler handler = new Handler();
    public Function1<? super LocationResult, Unit> listener;
    public final AtomicBoolean notifying = new AtomicBoolean(false);
    public final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public final boolean hasLocationPermission(Context context) {
        for (String permission : this.permissions) {
            // Both fine and coarse permission must be granted.
            if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void notifyResult(LocationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        timber.log.Timber.Forest.d("LocationClient: notifyResult", new Object[0]);
        // Skips delivery when no listener is set, or when getAndSet shows that another delivery
        // has already claimed the flag.
        if (this.listener == null || this.notifying.getAndSet(true)) {
            return;
        }
        timber.log.Timber.Forest.d("LocationClient: notifyResult success", new Object[0]);
        // A null token removes every pending post, including the timeout fallback scheduled by
        // requestLocation.
        this.handler.removeCallbacksAndMessages(null);
        Function1<? super LocationResult, Unit> callback = this.listener;
        if (callback != null) {
            callback.invoke(result);
        }
        // Clearing the listener after the call means a late fix or timeout finds null and returns
        // early.
        this.listener = null;
        this.notifying.set(false);
    }

    public final void requestLocation(Context context, int maxRetries, long timeoutMillis) {
        timber.log.Timber.Forest.d("LocationClient: request", new Object[0]);
        // delayed fallback task, cancelled once a result is delivered
        this.handler.postDelayed(() -> notifyResult(LocationResult.EMPTY), timeoutMillis);
        startLocating(context, maxRetries);
    }

    /**
     * Implementations must end up calling notifyResult; otherwise only the timeout produces a
     * result.
     */
    public abstract void startLocating(Context context, int maxRetries);
}
