/*
 * Describes the app environment using names from the core provider, and always reports the user as
 * logged in.
 */
package app.metaverse;

import android.app.Application;

import app.bridge.MVCore;
import app.session.AppEnvironment;

import kotlin.jvm.internal.Intrinsics;

public final class MetaVerseConfigImpl implements AppEnvironment {
    public final Application application;

    public MetaVerseConfigImpl(Application application) {
        this.application = application;
    }

    @Override
    public boolean hasPermission(String permission) {

        // Only the app package name followed by :m passes. For package p, only the exact string
        // p:m returns true; any other string, including null, returns false.
        String expectedPermission = application.getPackageName() + ":m";

        return Intrinsics.areEqual(permission, expectedPermission);
    }

    @Override
    public String getAppName() {
        return MVCore.instance.getProvider().getAppName();
    }

    @Override
    public String getPackageName() {
        return MVCore.instance.getProvider().getPackageName();
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }
}
