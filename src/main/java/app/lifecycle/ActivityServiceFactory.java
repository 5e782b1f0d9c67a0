package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new ActivityServiceImpl on each call. ServiceRegistry wraps it in a Lazy.
 */
public final class ActivityServiceFactory extends Lambda implements Function0 {
    public static final ActivityServiceFactory INSTANCE = new ActivityServiceFactory();

    @Override
    public Object invoke() {
        return new ActivityServiceImpl();
    }

    public ActivityServiceFactory() {
        super(0);
    }
}
