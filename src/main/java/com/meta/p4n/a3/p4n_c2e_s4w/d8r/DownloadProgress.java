package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import java.util.EnumMap;
import java.util.Map;

/**
 * A task's progress on the 0..100000 scale, summed from parts that each own a share of it:
 * preparing (INIT), the bytes downloaded (REAL), a creeping value while bytes stand still (FAKE)
 * and the work after the bytes (EXT, e.g. rebuilding zip entries).
 */
public class DownloadProgress {

    public enum Type {
        INIT(2000),
        FAKE(3000),
        REAL(90000),
        EXT(5000);

        public final long weight;

        Type(long weight) {
            this.weight = weight;
        }
    }

    private final Map<Type, Long> values = new EnumMap<>(Type.class);

    /**
     * Sets a part in its own units, 0..its weight; values outside are clamped.
     */
    public synchronized void set(Type type, long value) {
        values.put(type, Math.max(0, Math.min(type.weight, value)));
    }

    /**
     * Sets a part as a share 0..1 of its weight.
     */
    public void setPercent(Type type, double percent) {
        if (Double.isNaN(percent)) percent = 0;
        set(type, (long) (type.weight * Math.max(0d, Math.min(1d, percent))));
    }

    public synchronized long get(Type type) {
        Long value = values.get(type);
        return value == null ? 0 : value;
    }

    /**
     * The sum of all parts, 0..100000.
     */
    public synchronized long getCurrent() {
        long sum = 0;
        for (long v : values.values()) sum += v;
        return sum;
    }
}
