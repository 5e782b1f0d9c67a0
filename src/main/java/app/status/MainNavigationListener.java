package app.status;

import androidx.navigation.NavController;

import com.meta.box.ui.main.MainActivity;

/**
 * Interface for main navigation events
 */
public interface MainNavigationListener {
    /**
     * Receives the main activity and its NavController; subscribers in GameStatusTracker lists the
     * implementations.
     */
    void onMainNavigate(MainActivity activity, NavController navController);
}
