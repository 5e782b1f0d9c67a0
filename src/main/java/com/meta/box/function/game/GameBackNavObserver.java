/*
 * A one-shot observer of MainActivity's NavController LiveData. Once a non-null controller
 * arrives, it calls every MainNavigationListener in GameStatusTracker.subscribers with the
 * activity and that controller, then unregisters itself. A null value is ignored, and the observer
 * stays attached.
 */
package com.meta.box.function.game;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.meta.box.ui.main.MainActivity;

import app.status.GameStatusTracker;
import app.status.MainNavigationListener;

public final class GameBackNavObserver implements Observer<NavController> {
    public final Activity activity;

    public GameBackNavObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(NavController navController) {
        if (navController != null) {
            Iterable subscribers = GameStatusTracker.subscribers;
            Activity activity = this.activity;
            // The subscribers object stays locked while the listeners run, so a listener that
            // blocks here holds that lock.
            synchronized (subscribers) {
                for (MainNavigationListener onMainNavigate : (Iterable<MainNavigationListener>) subscribers) {
                    // The activity must be a MainActivity, or this cast throws.
                    onMainNavigate.onMainNavigate((MainActivity) activity, navController);
                }
            }
            ((MainActivity) this.activity).getNavControllerLiveData().removeObserver(this);
        }
    }
}
