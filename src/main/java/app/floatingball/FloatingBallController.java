/*
 * Holds static state for an overlay container added to the current activity's window, and closes
 * it. Lazy values built from the provider classes supply the control toggle, the api service,
 * DataStores key-value access, day and game-time limits and the package name. The last-show
 * timestamp is read eagerly when the class loads. close removes the container from the window,
 * clears isShowing, then tracks a close event and posts an ItemInfo on the Hermes event bus.
 * isEnabled requires AppState.initialized and a positive control value.
 */
package app.floatingball;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.util2.PackageUtils;

import app.analytics.AdEventTracker;
import app.analytics.event.AdShowEvents;

import app.crash.CrashReporter;

import app.data.ItemInfo;

import app.kv.DataStores;

import app.state.AppState;

import java.lang.ref.WeakReference;

import kotlin.Lazy;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class FloatingBallController {
    /**
     * Held weakly, so this static field does not keep the container alive. A cleared reference
     * makes close skip the removal but still reset isShowing.
     */
    public static WeakReference<ViewGroup> adContainer = null;
    public static final Lazy adRepository;
    public static final Lazy adService;
    public static final Lazy controlEnabled;
    public static final Lazy gameTimeLimit;
    /**
     * Declared before the static block, so it is already assigned when the block calls
     * instance.getAdService().
     */
    public static final FloatingBallController instance = new FloatingBallController();
    /**
     * close acts only while this is true and always sets it back to false.
     */
    public static boolean isShowing = false;
    public static long lastShowTimestamp;
    public static final Lazy packageName;
    public static final Lazy showDayLimit;

    static {
        Lazy controlEnabled2 = PackageUtils.createLazy(ControlToggleProvider.instance);
        controlEnabled = controlEnabled2;
        Lazy adRepository2 = PackageUtils.createLazy(AdRepositoryProvider.instance);
        adRepository = adRepository2;
        Lazy adService2 = PackageUtils.createLazy(AdServiceProvider.instance);
        adService = adService2;
        // Their providers fall back to 2 and 30 when the keys have never been stored.
        showDayLimit = PackageUtils.createLazy(ShowDayLimitProvider.instance);
        gameTimeLimit = PackageUtils.createLazy(GameTimeLimitProvider.instance);
        // Forces the adService lazy value while the class initializes, so Koin must be started
        // before this class is first used. A key that was never stored gives 0.
        lastShowTimestamp = instance.getAdService().getAdTimestampStore().getKv().getLong("key_floating_bal_ad_last_timestamp", 0L);
        packageName = PackageUtils.createLazy(PackageNameProvider.instance);
    }

    public final int getControlValue() {
        return ((Number) controlEnabled.getValue()).intValue();
    }

    public final String getPackageName() {
        return (String) packageName.getValue();
    }

    public void close() {
        if (isShowing) {
            Object[] os = new Object[0];
            timber.log.Timber.Forest.d("close", os);
            if (isShowing) {
                WeakReference<ViewGroup> weakReference = adContainer;
                ViewGroup viewGroup = weakReference != null ? weakReference.get() : null;
                AppState appState = AppState.INSTANCE;
                WeakReference<Activity> weakReference2 = AppState.currentActivity;
                Activity activity = weakReference2 != null ? weakReference2.get() : null;
                WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
                // Views are removed only when the container exists, the current activity's
                // WindowManager exists and the container is attached to a window. Otherwise only
                // the flag is cleared.
                if (!(viewGroup == null || windowManager == null || !viewGroup.isAttachedToWindow())) {
                    try {
                        viewGroup.removeAllViews();
                    } catch (Throwable th) {
                        // A failure while clearing the children is reported, and removal from the
                        // window still goes ahead.
                        CrashReporter.createFailure(th);
                    }
                    windowManager.removeViewImmediate(viewGroup);
                }
                isShowing = false;
            }
            // The tracking event and the bus post run only inside the outer isShowing check, so
            // closing when nothing is showing sends neither.
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            String currentPackage = getPackageName();
            AdEventTracker.trackAdEvent(AdShowEvents.adShowClose, 9, currentPackage);
            HermesEventBus.getDefault().post(new ItemInfo(5, currentPackage, null, 4));
        }
    }

    public final DataStores getAdService() {
        return (DataStores) adService.getValue();
    }

    /**
     * Off until the ad SDK has initialised (AppState.initialized). Otherwise the control value must be above zero, so 0
     * or a negative value disables it.
     */
    public boolean isEnabled() {
        StringBuilder builder = new StringBuilder("BannerController.isEnabled=");
        AppState appState = AppState.INSTANCE;
        boolean enabled = AppState.initialized;
        builder.append(enabled);
        Object[] os = new Object[0];
        timber.log.Timber.Tree logger = timber.log.Timber.Forest;
        logger.d(builder.toString(), os);
        if (!enabled) {
            return false;
        }
        logger.d(new StringBuilder("mControlValue=").append(getControlValue()).toString());
        return getControlValue() > 0;
    }
}
