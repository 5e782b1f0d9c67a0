/*
 * Keeps room sessions keyed by room id in a shared static map and tears one down on release.
 */
package app.room;

import java.util.HashMap;
import java.util.Objects;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class RoomEventRegistry {
    /**
     * A plain HashMap with no locking, so access from several threads needs outside
     * synchronization.
     */
    public static final HashMap<String, RoomSession> rooms = new HashMap<>();
    public static final RoomEventRegistry INSTANCE = null;

    public static final void release(String roomId) {
        HashMap<String, RoomSession> map = rooms;
        RoomSession roomSession = map.get(roomId);
        // close runs first, so callbacks that are still registered get the final null room info.
        // After that the listener leaves the Hermes bus and the callbacks are dropped. The map
        // entry is removed even when no session was found.
        if (roomSession != null) {
            roomSession.close();
            MgsRoomEventListener mgsRoomEventListener = roomSession.listener;
            Objects.requireNonNull(mgsRoomEventListener);
            HermesEventBus.getDefault().unregister(mgsRoomEventListener);
            roomSession.listeners.clear();
        }
        map.remove(roomId);
    }
}
