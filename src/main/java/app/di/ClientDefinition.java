package app.di;

/**
 * Builds a new SimpleExoPlayer on every call. NetworkModule2 registers this definition as a factory, so no
 * instance is shared.
 */
public final class ClientDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ClientDefinition INSTANCE = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) scope;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new com.google.android.exoplayer2.SimpleExoPlayer.Builder(org.koin.android.ext.koin.ModuleExtKt.androidContext(koinScope)).build();
    }
}
