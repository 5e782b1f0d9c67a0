/*
 * Creates a MetaVerseViewModel for Koin with no injected dependencies. The scope and parameter
 * holder are only null-checked.
 */
package app.di;

import com.meta.box.function.metaverse.MetaVerseViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class MetaVerseViewModelDefinition extends Lambda<MetaVerseViewModel> implements Function2<Scope, ParametersHolder, MetaVerseViewModel> {
    public static final MetaVerseViewModelDefinition INSTANCE = new MetaVerseViewModelDefinition();

    public MetaVerseViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public MetaVerseViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // A null argument throws here, even though neither argument is used afterwards.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each invocation constructs a new instance; nothing is cached here.
        return new MetaVerseViewModel();
    }
}
