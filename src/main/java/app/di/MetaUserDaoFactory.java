/*
 * Supplies the value for a Koin definition. invoke resolves AppDatabase through ScopeLookup,
 * passing the scope, the call's parameters and their labels, and returns that database's
 * metaUserDao(). The class keeps no state, so its one static instance can serve every call.
 */
package app.di;

import com.meta.box.data.local.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MetaUserDaoFactory extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final MetaUserDaoFactory instance = new MetaUserDaoFactory();

    public MetaUserDaoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder it) {
        Scope single = scope;
        return ((AppDatabase) ScopeLookup.get(single, "$this$single", it, "it", AppDatabase.class, null, null))
                .metaUserDao();
    }
}
