/*
 * Answers session queries the same way as MetaVerseAppHooks: the token is the provider's package
 * name, the user id is its version, and readiness is always true.
 */
package app.metaverse;

import android.app.Application;

import app.bridge.MVCore;
import app.session.SessionInfo;

public final class MetaVerseAppHooksAlt implements SessionInfo {

    public final Application application;

    public MetaVerseAppHooksAlt(Application application) {
        this.application = application;
    }

    @Override
    public String getToken() {
        return MVCore.instance.getProvider().getPackageName();
    }

    @Override
    public String getUserId() {
        return MVCore.instance.getProvider().getVersion();
    }

    @Override
    public void reset() {
        // Hands the Application given at construction to launchMainAndKillGame, so reset depends
        // on that instance.
        MetaVerseLauncher.launchMainAndKillGame(
                MetaVerseLauncher.INSTANCE,
                application
        );
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
