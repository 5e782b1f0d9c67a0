/*
 * Shared access points to the three singleton dispatchers, so callers need not name the concrete
 * classes.
 */
package ipc;

public class Dispatchers {
    public static final Dispatcher async = AsyncDispatcher.INSTANCE;
    public static final Dispatcher direct = DirectDispatcher.INSTANCE;
    public static final Dispatcher mainThread = MainThreadDispatcher.INSTANCE;
}
