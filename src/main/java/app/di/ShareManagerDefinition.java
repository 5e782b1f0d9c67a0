/*
 * Builds a NetworkChangedInteractor for Koin from the Android context alone. The ParametersHolder
 * is null-checked and otherwise unused.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.NetworkChangedInteractor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ShareManagerDefinition extends Lambda implements Function2 {
    /**
     * One instance, holding no state, is reused as the definition.
     */
    public static final ShareManagerDefinition INSTANCE = new ShareManagerDefinition();

    public ShareManagerDefinition() {
        // Arity 2 matches the scope and parameters that invoke takes.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        // Both checks run before androidContext(), which throws if Koin holds no Android context,
        // so nothing is built in that case.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The context comes through androidContext() rather than a direct Context
        // lookup. No other dependency is needed.
        return new NetworkChangedInteractor(org.koin.android.ext.koin.ModuleExtKt.androidContext(koinScope));
    }
}
