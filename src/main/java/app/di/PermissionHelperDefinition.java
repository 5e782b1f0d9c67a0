/*
 * Builds a GameWelfareViewModelDelegate around the API service resolved from the invoking Koin
 * scope. The injection parameters are ignored.
 */
package app.di;

import app.welfare.GameWelfareViewModelDelegate;
import api.MetaApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PermissionHelperDefinition extends Lambda implements Function2 {
    public static final PermissionHelperDefinition INSTANCE = new PermissionHelperDefinition();

    public PermissionHelperDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // The label names a factory receiver and appears only in the exception message. It does
        // not affect how often Koin calls this.
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call returns a new delegate.
        return new GameWelfareViewModelDelegate((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
