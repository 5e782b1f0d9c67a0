/*
 * Runs one attempt of a retried force check, called with the attempt number. It runs the check
 * held in a shared holder, times and logs it, and reports the outcome as a Boolean. The result is
 * true on success and false on a failure before the last attempt; a failure on the last attempt
 * throws instead.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ForceCheckTask extends Lambda implements Function1 {
    public final VirtualDownloader.Holder<VirtualDownloader.ForceCheckRunnable> checkTask;

    public ForceCheckTask(VirtualDownloader.Holder<VirtualDownloader.ForceCheckRunnable> checkTask) {
        super(1);
        this.checkTask = checkTask;
    }

    @Override
    public Object invoke(Object object) {
        try {
            int attempt = ((Number)object).intValue();
            long startTime = System.currentTimeMillis();
            boolean passed = false;
            try {
                // An empty holder counts as a passed check, so this returns true without running
                // anything.
                VirtualDownloader.ForceCheckRunnable forceCheck = this.checkTask.value;
                if (forceCheck != null) {
                    forceCheck.run();
                }
                String message = "<h4xd6d> forceCheck succeed cost:" + (System.currentTimeMillis() - startTime);
                Timber.Forest.d(message, new Object[0]);
                passed = true;
            } catch (Throwable throwable) {
                Object[] objectArray = new Object[0];
                Timber.Forest logger = Timber.Forest;
                logger.e(throwable, "<h4xd6d> forceCheck", objectArray);
                logger.d("<h4xd6d> forceCheck failed cost:" + (System.currentTimeMillis() - startTime));
                // The failure is only propagated on the last attempt.
                if (attempt == 2) {
                    // Error-code exceptions leave unchanged so their code survives; anything else
                    // is wrapped in a RuntimeException.
                    if (throwable instanceof __ErrorCodeException__) {
                        throw throwable;
                    }
                    throw new RuntimeException(throwable);
                }
            }
            return passed;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so the exceptions built above reach the caller as they
            // are.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
