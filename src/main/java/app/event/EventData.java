/*
 * Holds one analytics event: its descriptor, a mutable parameter map, identity and timing values,
 * and upload flags. Parameters enter only through putParam, called directly or via putParams,
 * which drops empty values, stringifies booleans and, in debug mode, rejects a key already
 * present. The constructor fills defaults from a bitmask, and toString renders uuid, kind,
 * description and params for logging.
 */
package app.event;

import android.os.SystemClock;
import android.util.Log;

import androidx.room.Ignore;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.analytics.Pandora;

public class EventData {

    @Ignore
    public boolean ignored;

    public int count;

    public final EventDescriptor descriptor;

    /**
     * Received from the constructor and written in place by putParam, so whoever supplied the map
     * sees every added parameter.
     */
    public final HashMap<String, Object> params;

    public final String uuid;

    public final long timestamp;

    public final long elapsedTime;

    public boolean uploaded;

    /** Set by reporters that want the event uploaded at once rather than with the next batch. */
    @Ignore
    public boolean immediate;


    // Each set bit of i replaces the matching argument with its default value.
    public EventData(EventDescriptor descriptor, HashMap<String, Object> params, int count, String uuid, long timestamp, long elapsedTime, boolean uploaded, boolean ignored, int i) {
        // Bit 4 zeroes count, 8 draws a random UUID, 16 takes wall-clock millis, 32 takes
        // elapsedRealtime, 64 clears uploaded and 128 clears ignored; for example i = 12 gives
        // count 0 and a fresh uuid while keeping the passed timing and flags.
        count = (i & 4) != 0 ? 0 : count;
        if ((i & 8) != 0) {
            uuid = UUID.randomUUID().toString();
        }
        timestamp = (i & 16) != 0 ? System.currentTimeMillis() : timestamp;
        elapsedTime = (i & 32) != 0 ? SystemClock.elapsedRealtime() : elapsedTime;
        uploaded = (i & 64) != 0 ? false : uploaded;
        boolean ignored2 = (i & 128) != 0 ? false : ignored;

        this.descriptor = descriptor;
        this.params = params;
        this.count = count;
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
        this.uploaded = uploaded;
        this.ignored = ignored2;
    }

    public final void putParam(String key, Object value) {
        boolean isEmpty = true;
        // When the key already exists in debug mode, the new value is discarded and the first one
        // kept; outside debug mode, HashMap.put simply overwrites it.
        if (Pandora.debug && this.params.containsKey(key)) {
            // Fails loudly on a separate thread so that duplicate keys are noticed while debugging
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    StringBuilder builder = new StringBuilder("埋点参数冲突,kind:");
                    builder.append(EventData.this.descriptor.kind);
                    builder.append(", 冲突参数为:");
                    builder.append(key);
                    throw new RuntimeException(builder.toString());
                }
            }).start();
            return;
        }
        // Empty means a zero-length String, Collection, Map or Object array; null and every other
        // type count as non-empty, so a null value is stored.
        if ((!(value instanceof String) || ((String) value).length() != 0) && (!(value instanceof Collection) || !((Collection) value).isEmpty()) && (!(value instanceof Map) || !((Map) value).isEmpty()) && (!(value instanceof Object[]) || ((Object[]) value).length != 0)) {
            isEmpty = false;
        }
        // Empty values are never stored; the message is only built and logged in debug mode.
        if (isEmpty) {
            final class EmptyParamMessage {
                public String invoke() {
                    StringBuilder builder = new StringBuilder("埋点:");
                    builder.append(EventData.this.descriptor.kind);
                    builder.append("的参数:");
                    return builder.append(key).append(" --> value.isEmpty()=true，不会被上报").toString();
                }
            }
            EmptyParamMessage message = new EmptyParamMessage();
            if (Pandora.debug) {
                Log.e("Pandora-log", message.invoke());
            }
        } else {
            // Booleans are stored as the strings true or false.
            if (value instanceof Boolean) {
                this.params.put(key, value.toString());
            } else {
                this.params.put(key, value);
            }
        }
    }

    public final void putParams(Map<String, ? extends Object> map) {
        for (Map.Entry<String, ? extends Object> next : map.entrySet()) {
            putParam(next.getKey(), next.getValue());
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Event(uuid=");
        builder.append(this.uuid);
        builder.append(",kind=");
        builder.append(this.descriptor.kind);
        builder.append(",desc=");
        builder.append(this.descriptor.desc);
        builder.append(",params=");
        builder.append(this.params);
        builder.append(')');
        return builder.toString();
    }
}
