/*
 * Makes an EditorInteractor from the MetaApiService and DataStores held by the resolving scope,
 * after checking that Koin passed a non-null scope and holder.
 */
package app.di;

import app.interactor.EditorInteractor;
import app.kv.DataStores;
import api.MetaApiService;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditorInteractorDefinition extends Lambda<EditorInteractor> implements Function2<Scope, ParametersHolder, EditorInteractor> {
    public static final EditorInteractorDefinition INSTANCE = new EditorInteractorDefinition();

    public EditorInteractorDefinition() {
        super(2);
    }

    @Override
    public EditorInteractor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The service resolves before DataStores; both lookups use no qualifier and no parameters,
        // and the given holder is not passed on.
        return new EditorInteractor((MetaApiService) $this$single.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) $this$single.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
