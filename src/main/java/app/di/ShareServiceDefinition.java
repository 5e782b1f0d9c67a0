package app.di;

import functions.Function2;
import oauth.LoginCallbackHolder;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import scope.KoinScope;

public final class ShareServiceDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, LoginCallbackHolder> {
    public static final ShareServiceDefinition INSTANCE = new ShareServiceDefinition();

    public ShareServiceDefinition() {
        super(2);
    }

    /**
     * Returns a new LoginCallbackHolder with no dependencies. The share module registers it
     * through SingleRegistration, and the share view model reads it from scope.
     */
    @Override // functions.Function2
    public LoginCallbackHolder invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new LoginCallbackHolder();
    }
}
