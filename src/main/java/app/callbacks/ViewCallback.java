package app.callbacks;

import android.content.Context;
import app.crash.CrashReporter;
import xcrash.ICrashCallback;

/**
 * xCrash's native crash callback (kind 6, the only kind the app builds; the other callbacks run
 * through their own lambdas): target is the Context, and the crash log is reported as native.
 */
public final class ViewCallback implements ICrashCallback {

    public final Object target;
    public final int kind;

    public ViewCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCrash(String logFilename, String from, Throwable throwable) {
        Context context = (Context) this.target;
        // Only the log file name is forwarded; from and throwable are not passed on.
        CrashReporter.reportCrash(context, logFilename, null, true);
    }
}
