package app.di;

import com.meta.box.data.local.AppDatabase;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.KoinScope;

public final class MetaMyGameDaoDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, Object> {
    public static final MetaMyGameDaoDefinition INSTANCE = new MetaMyGameDaoDefinition();

    public MetaMyGameDaoDefinition() {
        super(2);
    }

    /**
     * Hands out the DAO from the AppDatabase already in scope rather than opening a new database.
     * The declared result type is Object.
     */
    @Override // functions.Function2
    public Object invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        return ((AppDatabase) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", AppDatabase.class, null, null)).metaMyGameDao();
    }
}
