package com.meta.p4n.a3.p4n_c2e_s4w.b2e;

import java.io.Closeable;

/**
 * Small helpers that swallow what callers do not care about.
 */
public final class LazyUtil {
    private LazyUtil() {
    }

    /**
     * Closes the resource when there is one; a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }
}
