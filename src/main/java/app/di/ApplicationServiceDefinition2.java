/*
 * Builds a PostPublisher from the Application, the API service and the upload-file interactor.
 * Each is fetched from the scope passed in, with no qualifier and no parameters. The
 * ParametersHolder is null-checked but otherwise ignored.
 */
package app.di;

import api.MetaApiService;
import app.interactor.PostPublisher;
import app.interactor.UploadFileInteractor;
import android.app.Application;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApplicationServiceDefinition2 extends Lambda implements Function2 {
    public static final ApplicationServiceDefinition2 INSTANCE = new ApplicationServiceDefinition2();

    public ApplicationServiceDefinition2() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Lookups run in argument order. A missing Application, API service or upload interactor
        // throws before the publisher is created.
        return new PostPublisher((Application) koinScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (UploadFileInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(UploadFileInteractor.class), null, null));
    }
}
