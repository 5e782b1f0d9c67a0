/*
 * Creates the LoginCallbackHolder that the share module registers as a root-scope singleton, using
 * its no-argument constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import oauth.LoginCallbackHolder;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ShareServiceDefinition extends Lambda<LoginCallbackHolder> implements Function2<Scope, ParametersHolder, LoginCallbackHolder> {
    public static final ShareServiceDefinition INSTANCE = new ShareServiceDefinition();

    public ShareServiceDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public LoginCallbackHolder invoke(Scope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Koin keeps the first result as the singleton, so this runs once per Koin context. View
        // models that need the holder then receive that one object.
        return new LoginCallbackHolder();
    }
}
