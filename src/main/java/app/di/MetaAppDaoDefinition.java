package app.di;

import com.meta.box.data.local.AppDatabase;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.KoinScope;

public final class MetaAppDaoDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, Object> {
    public static final MetaAppDaoDefinition INSTANCE = new MetaAppDaoDefinition();

    public MetaAppDaoDefinition() {
        super(2);
    }

    /**
     * Hands out the DAO from the AppDatabase already in scope rather than opening a new database.
     * The declared result type is Object.
     */
    @Override // functions.Function2
    public Object invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        return ((AppDatabase) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", AppDatabase.class, null, null)).metaAppDao();
    }
}
