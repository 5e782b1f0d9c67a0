/*
 * Keeps one process-wide application context and lazily creates the shared MarketManager,
 * registering an ActivityTracker on the application when that manager is first made. getInstance
 * must run before the static getContext, which reads the singleton directly. The market package
 * name is fixed once when the class loads.
 */
package app.banner;

import android.app.Application;
import android.content.Context;

import app.util.AppHolder;

import miuix.os.Build;

public class MarketContext {
    public static volatile MarketContext instance;
    /**
     * Computed during class initialization, so the build check runs once per process.
     */
    public static final String marketPackage = getMarketPackage();
    public Context context;

    public MarketManager getMarketManager() {
        Application application = (Application) context.getApplicationContext();
        if (MarketManager.instance == null) {
            synchronized (MarketManager.class) {
                if (MarketManager.instance == null) {
                    MarketManager.instance = new MarketManager();
                    // Sits inside the second null check, so the tracker is registered only when
                    // this method creates the manager.
                    application.registerActivityLifecycleCallbacks(new ActivityTracker());
                }
            }
        }
        return MarketManager.instance;
    }

    public MarketContext(Context context) {
        // Keeping the application context rather than the one passed in stops the singleton from
        // holding an activity.
        this.context = context.getApplicationContext();
    }

    public static MarketContext getInstance() {
        if (instance == null) {
            synchronized (MarketContext.class) {
                if (instance == null) {
                    instance = new MarketContext(AppHolder.getContext());
                }
            }
        }
        return instance;
    }

    public static String getMarketPackage() {
        String packageName = "com.xiaomi.market";
        try {
            // If reading the build flag throws anything, the first package name is kept.
            if (Build.IS_INTERNATIONAL_BUILD) {
                packageName = "com.xiaomi.discover";
            }
        } catch (Throwable th) {
        }
        return packageName;
    }

    public static Context getContext() {
        // Throws NullPointerException if getInstance has not yet been called.
        return instance.context;
    }

}
