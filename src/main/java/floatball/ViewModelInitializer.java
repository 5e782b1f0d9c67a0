package floatball;

import app.interactor.MgsInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves MgsInteractor from the owner's own scope when it is a KoinScopeComponent, otherwise
 * from the Koin root scope; qualifier and parameters are ignored.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final KoinComponent owner;

    public ViewModelInitializer(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.owner;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, null);
    }
}
