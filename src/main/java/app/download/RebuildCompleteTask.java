/*
 * Runs one attempt of telling an installer that a rebuilt file is complete, called with the
 * attempt number. It returns true when onRebuildComplete returns normally and false when it throws
 * before the last attempt; on the last attempt it rethrows.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;

import java.io.File;

import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

public final class RebuildCompleteTask extends Lambda implements Function1 {
    public final INetInstaller installer;
    public final File file;

    public RebuildCompleteTask(INetInstaller installer, File file) {
        super(1);
        this.installer = installer;
        this.file = file;
    }

    @Override
    public Object invoke(Object object) {
        // A non-Number argument throws ClassCastException before the try, so it is never caught
        // here.
        int attempt = ((Number)object).intValue();
        long startTime = System.currentTimeMillis();
        boolean completed = false;
        try {
            this.installer.onRebuildComplete(this.file);
            String message = "<h4xd6d> onRebuildComplete succeed cost:" + (System.currentTimeMillis() - startTime);
            Timber.Forest.d(message, new Object[0]);
            completed = true;
        } catch (Throwable throwable) {
            String message = new StringBuilder("<h4xd6d> onRebuildComplete failed cost:")
                    .append(System.currentTimeMillis() - startTime).toString();
            // Failures are logged at warning level, while successes are logged at debug level.
            Timber.Forest.w(message, new Object[0]);
            // The failure is only propagated on the last attempt.
            if (attempt == 2) {
                throw throwable;
            }
        }
        return completed;
    }
}
