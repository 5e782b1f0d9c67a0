/*
 * Lazy initializer that resolves an AdReportInteractor from Koin. It uses the component's own
 * scope when the component is a KoinScopeComponent, and otherwise the root scope of its Koin
 * instance.
 */
package app.analytics2;

import app.interactor.AdReportInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AdServiceLazy extends Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent component;

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent koinComponent = component;
        return (koinComponent instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(AdReportInteractor.class), null, null);
    }

    /**
     * Only the component is kept; the lookup passes no qualifier or parameters.
     */
    public AdServiceLazy(org.koin.core.component.KoinComponent koinComponent, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.component = koinComponent;
    }
}
