/*
 * Static holder for process-wide state: an initialized flag, the Application, a weak reference to
 * the current Activity, and whether the device runs API 23 or later.
 */
package app.state;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class AppState {
    public static final AppState INSTANCE;
    public static final boolean isAtLeastMarshmallow;
    public static boolean initialized;
    public static Application application;
    public static WeakReference<Activity> currentActivity;

    static {
        INSTANCE = null;
        isAtLeastMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
