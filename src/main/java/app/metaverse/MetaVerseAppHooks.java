/*
 * Answers session queries from the core provider. getToken returns the package name and getUserId
 * the version, isReady is always true, and reset launches the main app and kills the game using
 * the held Application.
 */
package app.metaverse;

import android.app.Application;

import app.bridge.MVCore;
import app.session.SessionInfo;

public final class MetaVerseAppHooks implements SessionInfo {

    public final Application application;

    public MetaVerseAppHooks(Application application) {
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
