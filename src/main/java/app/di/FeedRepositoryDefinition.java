/*
 * Builds a MetaVerseLaunchGameInteractor whose only dependency is the AccountInteractor fetched
 * through ScopeLookup.get.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import app.interactor.AccountInteractor;
import app.metaverse.MetaVerseLaunchGameInteractor;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class FeedRepositoryDefinition extends Lambda<MetaVerseLaunchGameInteractor> implements Function2<Scope, ParametersHolder, MetaVerseLaunchGameInteractor> {
    public static final FeedRepositoryDefinition INSTANCE = new FeedRepositoryDefinition();

    public FeedRepositoryDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public MetaVerseLaunchGameInteractor invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // This definition does not call koinScope.get directly, as most others here do. It routes
        // the lookup through ScopeLookup.get, passing the scope, the holder, their receiver labels
        // and the target class.
        return new MetaVerseLaunchGameInteractor((AccountInteractor) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", AccountInteractor.class, null, null));
    }
}
