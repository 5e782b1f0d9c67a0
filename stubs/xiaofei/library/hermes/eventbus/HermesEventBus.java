// Stand-in for HermesEventBus (xiaofei.library:hermes-eventbus), an EventBus that also delivers
// events between the app's processes and is not served here. This one delivers them within the
// process through greenrobot's EventBus.getDefault(), which the app uses as well.
package xiaofei.library.hermes.eventbus;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;

public final class HermesEventBus {
    private static final HermesEventBus DEFAULT = new HermesEventBus();

    private volatile Context context;

    public static HermesEventBus getDefault() {
        return DEFAULT;
    }

    /** Connects the bus of this process; events posted before are still delivered here. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Disconnects from the other processes; the subscribers of this process stay registered. */
    public void destroy() {
        context = null;
    }
}
