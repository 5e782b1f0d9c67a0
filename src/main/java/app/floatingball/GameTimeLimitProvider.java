/*
 * Supplier that reads a stored long through the controller's DataStores timestamp store, falling
 * back to 30 when the key is missing.
 */
package app.floatingball;

import kotlin.jvm.internal.Lambda;

public final class GameTimeLimitProvider extends Lambda<Long> implements kotlin.jvm.functions.Function0<Long> {
    public static final GameTimeLimitProvider instance = new GameTimeLimitProvider();

    public GameTimeLimitProvider() {
        super(0);
    }

    @Override
    public Long invoke() {
        return Long.valueOf(FloatingBallController.instance.getAdService().getAdTimestampStore().getKv().getLong("key_floating_bal_ad_game_time", 30L));
    }
}
