/*
 * Zero-argument function that returns a new empty Pandora.Params on every call;
 * Pandora.lazyCommonParams invokes it once.
 */
package app.analytics;

import kotlin.jvm.internal.Lambda;

public final class DefaultParamsFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultParamsFactory instance = new DefaultParamsFactory();

    @Override
    public Pandora.Params invoke() {
        return new Pandora.Params();
    }

    public DefaultParamsFactory() {
        super(0);
    }
}
