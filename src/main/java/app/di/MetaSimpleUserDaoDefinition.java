/*
 * Provides the metaSimpleUserDao of the AppDatabase obtained through ScopeLookup.get, passing the
 * scope and parameter holder along.
 */
package app.di;

import com.meta.box.data.local.AppDatabase;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class MetaSimpleUserDaoDefinition extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final MetaSimpleUserDaoDefinition INSTANCE = new MetaSimpleUserDaoDefinition();

    public MetaSimpleUserDaoDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public Object invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // The database lookup comes first; if it fails, metaSimpleUserDao is never called. The
        // result is returned as Object.
        return ((AppDatabase) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", AppDatabase.class, null, null)).metaSimpleUserDao();
    }
}
