/*
 * Runnable that, when run, passes its stored context and string resource id to
 * ToastUtils.showShortResToast, so a toast request can be queued as a task.
 */
package app.util2;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int resId;

    public ContextRunnable(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @Override
    public final void run() {
        ToastUtils.showShortResToast(this.context, this.resId);
    }
}
