/*
 * Creates a PackageChangedInteractor from a Context obtained through ScopeLookup.get, rather than
 * through Koin's androidContext as DeviceInfo2Definition uses.
 */
package app.di;

import android.content.Context;
import app.interactor.PackageChangedInteractor;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PackageChangedInteractorDefinition extends Lambda<PackageChangedInteractor> implements Function2<Scope, ParametersHolder, PackageChangedInteractor> {
    public static final PackageChangedInteractorDefinition INSTANCE = new PackageChangedInteractorDefinition();

    public PackageChangedInteractorDefinition() {
        super(2);
    }

    @Override
    public PackageChangedInteractor invoke(Scope $this$single, ParametersHolder it) {
        // The cast requires ScopeLookup.get to return a Context; any other type throws
        // ClassCastException.
        Context context = (Context) ScopeLookup.get($this$single, "$this$single", it, "it", Context.class, null, null);
        return new PackageChangedInteractor(context);
    }
}
