/*
 * Lazy initializer that resolves ControllerInteractor for NpsConfigReader. It uses the component's
 * own scope when the component is a KoinScopeComponent and otherwise the root scope of its Koin,
 * and passes no qualifier or parameters to the lookup.
 */
package app.nps;

import app.interactor.ControllerInteractor;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NpsControllerLazy extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public NpsControllerLazy(KoinComponent component, Qualifier qualifier, Function0 parameterList) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ControllerInteractor.class), null, null);
    }
}
