package app.di;

/**
 * Shared lookup for definition bodies: checks the scope and the parameters it was handed, then
 * gets the instance of the class from the scope.
 */
public final class ScopeLookup {
    public static Object get(org.koin.core.scope.Scope scope, String scopeName, org.koin.core.parameter.ParametersHolder parameters, String parametersName, Class<?> type, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0<? extends org.koin.core.parameter.ParametersHolder> parametersSupplier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, scopeName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, parametersName);
        return scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), qualifier, parametersSupplier);
    }
}
