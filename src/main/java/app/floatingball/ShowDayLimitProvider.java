/*
 * Supplier that reads a stored int through the controller's DataStores timestamp store, falling
 * back to 2 when the key is missing.
 */
package app.floatingball;

import kotlin.jvm.internal.Lambda;

public final class ShowDayLimitProvider extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public static final ShowDayLimitProvider instance = new ShowDayLimitProvider();

    public ShowDayLimitProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(FloatingBallController.instance.getAdService().getAdTimestampStore().getKv().getInt("key_floating_bal_ad_time_day", 2));
    }
}
