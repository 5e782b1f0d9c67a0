package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the ads broadcast filter through blockWaitInit. A null result throws instead of being
 * returned.
 */
public final class AdsFilterProvider implements FilterProvider {
    @Override
    public String getFilter() {
        Object blockWaitInit = VirtualCore.INSTANCE.blockWaitInit(AdsFilterSupplier.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(blockWaitInit, "VirtualCore.blockWaitIni…CAST_FILTER\n            }");
        return (String) blockWaitInit;
    }
}
