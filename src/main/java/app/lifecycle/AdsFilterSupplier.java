package app.lifecycle;

import core.meta.metaapp.common.G.constant.BroadcastFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ADS_BROADCAST_FILTER constant as a task, so AdsFilterProvider reads it only through
 * blockWaitInit.
 */
public final class AdsFilterSupplier extends Lambda<String> implements Function0<String> {
    public static final AdsFilterSupplier INSTANCE = new AdsFilterSupplier();

    @Override
    public String invoke() {
        return BroadcastFilter.ADS_BROADCAST_FILTER;
    }

    public AdsFilterSupplier() {
        super(0);
    }
}
