/*
 * Holds an event DAO and a config repository together with the wall-clock time the buffer was
 * built, and declares the upload modes an event can take.
 */
package analytics;

import analytics.cache.room.EventDataDao;
import com.meta.analytics.internal.config.ConfigRepository;

public final class EventBuffer {
    public final EventDataDao dao;

    public final ConfigRepository configRepository;

    public final long createdAtMillis;


    public EventBuffer(EventDataDao dao, ConfigRepository configRepository) {
        this.dao = dao;
        this.configRepository = configRepository;

        // Set once with System.currentTimeMillis, so it is epoch milliseconds at construction and
        // never changes afterwards.
        this.createdAtMillis = System.currentTimeMillis();
    }

    public enum UploadMode {
        Save,
        Block,
        SendSingle,
        SendBatch,
        SendAll
    }
}
