/*
 * Builds a SharedVideoPlayerController from the Context held in the scope Koin passes in. The
 * injection parameters play no part.
 */
package app.di;

import android.content.Context;
import braroria.SharedVideoPlayerController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ImageLoaderDefinition extends Lambda implements Function2 {
    public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

    public ImageLoaderDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is fetched with a plain typed lookup rather than androidContext(), so it needs
        // an unqualified Context definition. If none exists, the lookup throws before the
        // controller is built.
        return new SharedVideoPlayerController((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
