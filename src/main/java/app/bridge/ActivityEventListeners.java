package app.bridge;

import android.app.Activity;

/**
 * One listener set per registration. Each slot starts as a shared no-op, so callers override only
 * the events they need.
 */
public final class ActivityEventListeners {
    /**
     * Slots are public and mutable. Setting one to null makes the matching dispatcher throw when
     * it reaches this set.
     */
    public xn.Function2<? super Activity, ? super String, mn.Unit> primaryHandler = EmptyPrimaryHandler.INSTANCE;
    public xn.Function2<? super Activity, ? super String, mn.Unit> secondaryHandler = EmptySecondaryHandler.INSTANCE;
    public xn.Function2<? super Activity, ? super String, mn.Unit> tertiaryHandler = EmptyTertiaryHandler.INSTANCE;
    public xn.Function2<? super Activity, ? super String, mn.Unit> quaternaryHandler = EmptyQuaternaryHandler.INSTANCE;
    public xn.Function2<? super Activity, ? super String, mn.Unit> quinaryHandler = EmptyQuinaryHandler.INSTANCE;
    public xn.Function2<? super Activity, ? super String, mn.Unit> senaryHandler = EmptySenaryHandler.INSTANCE;
    public xn.Function2<? super Activity, ? super String, mn.Unit> septenaryHandler = EmptySeptenaryHandler.INSTANCE;
}
