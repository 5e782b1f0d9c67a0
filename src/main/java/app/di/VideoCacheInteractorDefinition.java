/*
 * Creates a VideoCacheInteractor whose only input is the Android context held by Koin, after null
 * checks on the scope and parameter holder.
 */
package app.di;

import app.interactor.VideoCacheInteractor;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoCacheInteractorDefinition extends Lambda<VideoCacheInteractor> implements Function2<Scope, ParametersHolder, VideoCacheInteractor> {
    public static final VideoCacheInteractorDefinition INSTANCE = new VideoCacheInteractorDefinition();

    public VideoCacheInteractorDefinition() {
        super(2);
    }

    @Override
    public VideoCacheInteractor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        // androidContext, called in the return, throws if Koin was started without an Android
        // context, so one must be registered before this definition runs.
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context comes from androidContext() on this scope, not from a typed
        // Scope.get.
        return new VideoCacheInteractor(org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single));
    }
}
