package app.di;

import android.content.Context;
import api.MetaApiService;
import app.interactor.LinkRouter;
import app.kv.DataStores;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;

/**
 * Despite the class name, this definition builds a LinkRouter from three dependencies taken out of
 * the same scope.
 */
public final class ContextServiceFactory extends Lambda<Object> implements Function2<org.koin.core.scope.Scope, ParametersHolder, Object> {
    public static final ContextServiceFactory instance = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(org.koin.core.scope.Scope scope, ParametersHolder it) {
        org.koin.core.scope.Scope single = scope;
        // Java evaluates the arguments left to right. MetaApiService is therefore resolved through
        // ScopeLookup with the parameters first, then Context and DataStores are looked up
        // unqualified.
        return new LinkRouter(
                (MetaApiService) ScopeLookup.get(single, "$this$single", it, "it", MetaApiService.class, null, null),
                (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (DataStores) single.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
