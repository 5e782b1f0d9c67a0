/*
 * Holds one pending event as a no-argument function that sends it to the notify-event service once
 * a connection exists.
 */
package app.ipc2;

import com.meta.mgsipclib.IMGSNotifyEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NotifyEventAction extends Lambda implements Function0 {
    public final String eventName;
    public final String packageName;
    public final String jsonData;

    /**
     * The order is event name, package, data; this differs from the parameter order of
     * `NotifyEventManager.notifyEvent`.
     */
    public NotifyEventAction(String eventName, String packageName, String jsonData) {
        super(0);
        this.eventName = eventName;
        this.packageName = packageName;
        this.jsonData = jsonData;
    }

    @Override
    public Object invoke() {
        try {
            // The shared proxy is read when the action runs, not when it is created; if it is
            // still null, the event is dropped and `Unit` is returned.
            IMGSNotifyEvent remoteEvent = NotifyEventManager.remoteEvent;
            if (remoteEvent != null) {
                remoteEvent.notifyEvent(this.eventName, this.packageName, this.jsonData);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // `T` is inferred as `RuntimeException` at the call site and the cast is erased, so the
        // original throwable, such as a `RemoteException`, propagates unchanged.
        throw (T) thrown;
    }
}
