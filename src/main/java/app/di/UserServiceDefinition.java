/*
 * Creates a DataStores object with its no-argument constructor and takes nothing from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import app.kv.DataStores;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class UserServiceDefinition extends Lambda<DataStores> implements Function2<Scope, ParametersHolder, DataStores> {
    public static final UserServiceDefinition INSTANCE = new UserServiceDefinition();

    public UserServiceDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public DataStores invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // The arguments are checked for null and then not used.
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each invocation yields a new DataStores; whether it is shared depends on how the
        // definition is registered.
        return new DataStores();
    }
}
