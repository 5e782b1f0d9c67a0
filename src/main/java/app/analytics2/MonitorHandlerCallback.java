/*
 * Dispatches messages on the handler thread of ApiMonitor: message 1 carries an ApiErrorInfo for
 * addError, and message 2 triggers flushErrors.
 */
package app.analytics2;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorHandlerCallback implements Handler.Callback {
    public final ApiMonitor owner;

    public MonitorHandlerCallback(ApiMonitor apiMonitor) {
        this.owner = apiMonitor;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ApiMonitor apiMonitor = this.owner;
        Intrinsics.checkNotNullParameter(apiMonitor, "this$0");
        Intrinsics.checkNotNullParameter(message, "msg");
        boolean handled = true;
        int what = message.what;
        if (what == 1) {
            // A new api error to record
            try {
                apiMonitor.addError(message.obj);
            } catch (Exception e) {
            }
        } else if (what != 2) {
            // Returning false lets the Handler's own handleMessage see other message codes.
            handled = false;
        } else {
            // Periodic flush, always rescheduled
            try {
                apiMonitor.flushErrors();
            } catch (Exception e) {
            } catch (Throwable th) {
                // The next flush is queued even when an Error escapes, keeping the 60-second cycle
                // going before rethrowing.
                apiMonitor.getHandler().sendEmptyMessageDelayed(2, 60000);
                throw th;
            }
            apiMonitor.getHandler().sendEmptyMessageDelayed(2, 60000);
        }
        return handled;
    }
}
