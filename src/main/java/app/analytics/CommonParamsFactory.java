/*
 * Zero-argument function that builds a new empty Pandora.Params each time it is invoked;
 * Pandora.lazyParams calls it once.
 */
package app.analytics;

import kotlin.jvm.internal.Lambda;

public final class CommonParamsFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CommonParamsFactory instance = new CommonParamsFactory();

    @Override
    public Pandora.Params invoke() {
        return new Pandora.Params();
    }

    public CommonParamsFactory() {
        super(0);
    }
}
