package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an AdsFilterProvider, not a broadcast sender, although ServiceRegistry exposes it as
 * broadcastService.
 */
public final class BroadcastServiceFactory extends Lambda implements Function0 {
    public static final BroadcastServiceFactory INSTANCE = new BroadcastServiceFactory();

    @Override
    public Object invoke() {
        return new AdsFilterProvider();
    }

    public BroadcastServiceFactory() {
        super(0);
    }
}
