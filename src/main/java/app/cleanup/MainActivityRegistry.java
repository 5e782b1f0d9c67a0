/*
 * Static holder for a weak reference to the latest MainActivity, set by
 * ActivityAnalyticsCallbacks, and a DeviceInfo2 resolved lazily through DeviceInfoFactory.
 */
package app.cleanup;

import app.util2.PackageUtils;
import com.meta.box.ui.main.MainActivity;
import java.lang.ref.WeakReference;
import kotlin.Lazy;

public final class MainActivityRegistry {
    public static final MainActivityRegistry INSTANCE = null;
    public static WeakReference<MainActivity> activityRef;
    public static final Lazy deviceInfo = kotlin.LazyKt.lazy(DeviceInfoFactory.INSTANCE);
}
