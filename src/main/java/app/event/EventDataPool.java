/*
 * Returns events' parameter maps to a pool through recycle.
 */
package app.event;

import androidx.core.util.Pools;

import java.util.HashMap;

public final class EventDataPool {

    public final Pools.Pool<HashMap<String, Object>> pool;


    public EventDataPool(Pools.Pool pool, int i) {
        // Bit 1 of i replaces the passed pool with a synchronized pool holding up to 10 maps.
        Pools.Pool<HashMap<String, Object>> paramsPool = (i & 1) != 0 ? new Pools.SynchronizedPool<>(10) : pool;
        this.pool = paramsPool;
    }

    public final void recycle(EventData eventData) {
        this.pool.release(eventData.params);
    }
}
