/*
 * Detects a return from a game: when MainActivity resumes less than 2000 ms after
 * GameStatusTracker recorded "onPause", it attaches a one-shot GameBackNavObserver to the
 * activity's NavController LiveData. It then clears the status, so one game pause triggers this
 * only once. All other lifecycle callbacks do nothing.
 */
package com.meta.box.function.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meta.box.ui.main.MainActivity;

import java.util.Calendar;
import java.util.Objects;

import timber.log.Timber;

import app.status.GameStatusTracker;

public final class GameBackActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // statusTime is compared in wall-clock milliseconds; a resume at exactly 2000 ms or later
        // does not count as a return from a game.
        if ((activity instanceof MainActivity) && Objects.equals(GameStatusTracker.status, "onPause") && Calendar.getInstance().getTimeInMillis() - GameStatusTracker.statusTime < 2000) {
            Timber.Forest.d("detected back from game，activity：%s", activity.getClass());
            ((MainActivity) activity).getNavControllerLiveData().observe((MainActivity) activity, new GameBackNavObserver(activity));
            // Without this reset, every later resume inside the window would attach another
            // observer.
            GameStatusTracker.status = "";
        }
    }
}
