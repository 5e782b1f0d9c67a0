/*
 * Supplies launch result tracking with the current game's package name and app name, read fresh
 * from the core provider on each call.
 */
package app.metaverse;

import app.bridge.MVCore;

import com.meta.box.function.virtualcore.lifecycle.LaunchResultLifeCycle;

public final class LaunchResultCallbacks implements LaunchResultLifeCycle.LaunchInfo {

    @Override
    public String getGamePackageName() {
        return MVCore.instance.getProvider().getPackageName();
    }

    @Override
    public String getAppName() {
        return MVCore.instance.getProvider().getAppName();
    }
}
