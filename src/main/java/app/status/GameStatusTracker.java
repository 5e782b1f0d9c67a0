/*
 * Process-wide holder for the latest game status and when it arrived. It also keeps a mutable list
 * of navigation listeners that starts with one NpsNavigator.
 */
package app.status;

import com.meta.box.data.model.event.GameStatusEvent;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.nps.NpsNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GameStatusTracker {
    public static final GameStatusTracker instance = new GameStatusTracker();
    public static final List<MainNavigationListener> subscribers;
    public static String status;
    public static long statusTime;

    /**
     * EventBus delivers this on the main thread. Each event overwrites status and stamps
     * statusTime with the current wall-clock time in milliseconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameStatusChange(GameStatusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        status = event.getStatus();
        statusTime = Calendar.getInstance().getTimeInMillis();
    }

    static {
        subscribers = CollectionsKt.mutableListOf(new MainNavigationListener[]{
                new NpsNavigator()
        });
        // Starts empty, with statusTime 0, until the first event arrives.
        status = "";
    }
}
