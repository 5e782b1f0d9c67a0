/*
 * Lazy initializer that fetches AccountInteractor from Koin. It uses the component's own scope
 * when the component is a KoinScopeComponent, and otherwise the root scope of the component's Koin
 * instance.
 */
package app.talnonia;

import app.interactor.AccountInteractor;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda<AccountInteractor> implements Function0<AccountInteractor> {
    public final KoinComponent koinComponent;

    /**
     * The qualifier and function0 arguments are not stored, so the lookup in invoke always passes
     * no qualifier and no parameters.
     */
    public ViewModelInitializer(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final AccountInteractor invoke() {
        KoinComponent koinComponent = this.koinComponent;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
