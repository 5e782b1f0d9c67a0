/*
 * Holds seven replaceable handlers that each take an Activity and an event string. Every slot
 * starts as its own no-op singleton, so a dispatcher can invoke any slot without a null check.
 */
package app.bridge;

import android.app.Activity;

public final class ActivityEventListeners {
    /**
     * The slots are public and mutable, so a caller assigns only the ones it needs. Each of the
     * seven dispatchers reads one named slot from every registered set.
     */
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> primaryHandler = EmptyPrimaryHandler.INSTANCE;
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> secondaryHandler = EmptySecondaryHandler.INSTANCE;
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> tertiaryHandler = EmptyTertiaryHandler.INSTANCE;
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> quaternaryHandler = EmptyQuaternaryHandler.INSTANCE;
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> quinaryHandler = EmptyQuinaryHandler.INSTANCE;
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> senaryHandler = EmptySenaryHandler.INSTANCE;
    public kotlin.jvm.functions.Function2<? super Activity, ? super String, kotlin.Unit> septenaryHandler = EmptySeptenaryHandler.INSTANCE;
}
