package app.di;

import functions.Function2;
import app.kv.DataStores;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import scope.KoinScope;

public final class UserServiceDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, DataStores> {
    public static final UserServiceDefinition INSTANCE = new UserServiceDefinition();

    public UserServiceDefinition() {
        super(2);
    }

    /**
     * Returns a new DataStores with no dependencies. Several definitions here look DataStores up
     * by class.
     */
    @Override // functions.Function2
    public DataStores invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new DataStores();
    }
}
