/*
 * Tries to bring a game back to the front after an ad closes and reports which path was taken. A
 * running game is resumed or relaunched, an installed one is started, and anything else gives
 * false. Any exception is reported and also gives false.
 */
package ad.bridge;

import report.AdReporter;
import app.analytics.event.AdCloseEvents;
import app.lifecycle.VirtualCore;

public final class AdCloser {
    public final boolean tryClose(String gamePkg) {
        Object result;
        try {
            VirtualCore virtualCore = VirtualCore.INSTANCE;
            boolean started;
            if (virtualCore.delegate.isAppActive(gamePkg)) {
                started = virtualCore.delegate.resumeOrLaunchApp(gamePkg);
                AdReporter.report(AdCloseEvents.adBackToGameSuccess, 0, gamePkg, null, "ad_close", null, null, null, null, 244);
            } else if (virtualCore.delegate.isAppInstalled(gamePkg)) {
                // A startActivity result of 0 counts as started; any other value gives false.
                started = virtualCore.startActivity(gamePkg, 0) == 0;
                AdReporter.report(AdCloseEvents.adBackToGameFailed, 0, gamePkg, null, "ad_close", null, null, null, null, 244);
            } else {
                started = false;
            }
            result = started;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // createFailure wraps the caught throwable in a Result.Failure, which is how the catch
        // branch is told apart from a plain Boolean.
        if (result instanceof kotlin.Result.Failure) {
            AdReporter.report(AdCloseEvents.adBackToGameException, 0, gamePkg, null, "ad_close", null, null, null, null, 244);
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }
}
