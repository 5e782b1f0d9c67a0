/*
 * Reduces a download completion to its success flag and hands only that to a single callback; the
 * interrupted flag, throwable, code and cleanup object are not forwarded.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDownloadComplete implements IDownloadComplete {
    public final Function1 callback;

    @Override
    public final void on(boolean succeeded, boolean interrupted, Throwable e, long code, IDownloadCacheCleanup cleanup)
    {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // A null cleanup makes this throw before the callback runs.
        Intrinsics.checkNotNullParameter(cleanup, "cleanup");
        callback.invoke(succeeded);
    }

    public CallbackDownloadComplete(Function1 callback) {
        this.callback = callback;
    }
}
