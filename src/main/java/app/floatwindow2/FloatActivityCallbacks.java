/*
 * Tracks app-wide foreground state in ActivityTracker and adjusts the float windows held in
 * FloatManager.holders as activities move through their lifecycle. onActivityStarted and
 * onActivityStopped raise and lower a shared count of started activities. onActivityResumed
 * records the resumed activity as current and recomputes each window's visibility from its show
 * pattern and filter set. When an activity finishes, windows attached to its window token are
 * dismissed. When the count reaches zero, each window not bound to the current activity is shown
 * or hidden for background use.
 */
package app.floatwindow2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;

import com.lzf.easyfloat.data.FloatConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.floatwindow.FloatManager;
import app.floatwindow.FloatWindowHolder;
import app.options.TimeRange;
import lifecycle.ActivityTracker;

import kotlin.jvm.internal.Intrinsics;

public final class FloatActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        WeakReference<Activity> weakReference = ActivityTracker.currentActivityRef;
        if (weakReference != null) {
            // The old reference is cleared rather than only replaced, so any code still holding
            // that WeakReference object sees null instead of the previous activity.
            weakReference.clear();
        }
        ActivityTracker.currentActivityRef = new WeakReference<>(activity);
        for (Map.Entry<String, FloatWindowHolder> entry : FloatManager.holders.entrySet()) {
            String key = entry.getKey();
            FloatConfig config = entry.getValue().config;
            // CURRENT_ACTIVITY windows are left untouched here. BACKGROUND windows are hidden
            // whenever any activity resumes, and all other windows change only while they are
            // marked as needing to be shown.
            if (config.getShowPattern() != TimeRange.CURRENT_ACTIVITY) {
                if (config.getShowPattern() != TimeRange.BACKGROUND) {
                    if (config.getNeedShow$easyfloat_release()) {
                        boolean contains = config.getFilterSet().contains(activity.getComponentName().getClassName());
                        FloatManager floatManager = FloatManager.INSTANCE;
                        FloatWindowHolder floatWindowHolder = FloatManager.holders.get(key);
                        // need defaults to true when the key has no holder or the holder has no
                        // config, and it is passed along with the visibility value.
                        boolean need = (floatWindowHolder == null || floatWindowHolder.config == null) ? true : floatWindowHolder.config.getNeedShow$easyfloat_release();
                        FloatWindowHolder holder = floatManager.getHolder(key);
                        if (holder != null) {
                            // 8 and 0 are View.GONE and View.VISIBLE. A window is hidden over
                            // activities whose class name is in its filter set and shown over all
                            // others.
                            holder.updateVisibility(contains ? 8 : 0, need);
                        }
                    }
                } else {
                    FloatManager floatManager2 = FloatManager.INSTANCE;
                    FloatWindowHolder floatWindowHolder2 = FloatManager.holders.get(key);
                    boolean need2 = (floatWindowHolder2 == null || floatWindowHolder2.config == null) ? true : floatWindowHolder2.config.getNeedShow$easyfloat_release();
                    FloatWindowHolder holder2 = floatManager2.getHolder(key);
                    if (holder2 != null) {
                        holder2.updateVisibility(8, need2);
                    }
                }
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityTracker.activityCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityTracker.activityCount--;
        // The count is lowered before this check, so stopping the last started activity takes it
        // from 1 to 0 and runs the background pass below.
        if (activity.isFinishing() || ActivityTracker.activityCount <= 0) {
            for (Map.Entry<String, FloatWindowHolder> entry : FloatManager.holders.entrySet()) {
                String key = entry.getKey();
                FloatWindowHolder holder = entry.getValue();
                if (activity.isFinishing()) {
                    IBinder iBinder = holder.getLayoutParams().token;
                    if (iBinder != null) {
                        Window window = activity.getWindow();
                        View decorView;
                        // A window whose layout token equals this activity's decor view token is
                        // attached to the finishing activity, so it is dismissed. A missing window
                        // or decor view yields null, which never equals the non-null token.
                        if (Intrinsics.areEqual(iBinder, (window == null || (decorView = window.getDecorView()) == null) ? null : decorView.getWindowToken())) {
                            FloatManager.INSTANCE.dismiss(key, true);
                        }
                    }
                }
                if (ActivityTracker.activityCount <= 0) {
                    FloatConfig floatConfig = holder.config;
                    if (floatConfig.getShowPattern() != TimeRange.CURRENT_ACTIVITY) {
                        // With no started activity, a window is shown only if its pattern is not
                        // FOREGROUND and it is marked as needing to be shown. For example, a
                        // BACKGROUND window with needShow true gets 0, while a FOREGROUND window
                        // gets 8.
                        boolean z10 = floatConfig.getShowPattern() != TimeRange.FOREGROUND && floatConfig.getNeedShow$easyfloat_release();
                        FloatManager floatManager = FloatManager.INSTANCE;
                        FloatWindowHolder floatWindowHolder = FloatManager.holders.get(key);
                        boolean need = (floatWindowHolder == null || floatWindowHolder.config == null) ? true : floatWindowHolder.config.getNeedShow$easyfloat_release();
                        FloatWindowHolder holder2 = floatManager.getHolder(key);
                        if (holder2 != null) {
                            holder2.updateVisibility(z10 ? 0 : 8, need);
                        }
                    }
                }
            }
        }
    }
}
