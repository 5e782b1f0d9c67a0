package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new ApkHashProvider on each call. ServiceRegistry exposes it as hashService.
 */
public final class HashServiceFactory extends Lambda implements Function0 {
    public static final HashServiceFactory INSTANCE = new HashServiceFactory();

    @Override
    public Object invoke() {
        return new ApkHashProvider();
    }

    public HashServiceFactory() {
        super(0);
    }
}
