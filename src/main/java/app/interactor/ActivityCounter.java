/*
 * Holds a process-wide count shared through one static atomic integer.
 */
package app.interactor;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityCounter {
    public static final ActivityCounter INSTANCE = null;
    public static AtomicInteger activeCount = new AtomicInteger(0);
}
