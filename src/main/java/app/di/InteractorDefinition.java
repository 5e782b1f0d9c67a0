/*
 * Builds a GameDownloaderInteractor from the Application, DataStores and the API service, fetched
 * from the scope given to invoke with no qualifier or parameters. The ParametersHolder is only
 * null-checked.
 */
package app.di;

import android.app.Application;
import api.MetaApiService;
import app.kv.DataStores;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InteractorDefinition extends Lambda implements Function2 {
    public static final InteractorDefinition INSTANCE = new InteractorDefinition();

    public InteractorDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolution runs in this order: Application, DataStores, then the API service. If any is
        // missing, Scope.get throws and no interactor is returned. A registered object of the
        // wrong class fails at its cast.
        return new GameDownloaderInteractor((Application) koinScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
