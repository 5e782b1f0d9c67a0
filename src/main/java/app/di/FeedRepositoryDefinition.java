package app.di;

import functions.Function2;
import interactor.AccountInteractor;
import app.metaverse.MetaVerseLaunchGameInteractor;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.KoinScope;

public final class FeedRepositoryDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, MetaVerseLaunchGameInteractor> {
    public static final FeedRepositoryDefinition INSTANCE = new FeedRepositoryDefinition();

    public FeedRepositoryDefinition() {
        super(2);
    }

    /**
     * Builds MetaVerseLaunchGameInteractor around the AccountInteractor found in scope. No other
     * dependency is read.
     */
    @Override // functions.Function2
    public MetaVerseLaunchGameInteractor invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        return new MetaVerseLaunchGameInteractor((AccountInteractor) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", AccountInteractor.class, null, null));
    }
}
