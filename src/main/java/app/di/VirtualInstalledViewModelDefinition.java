/*
 * Builds a VirtualInstalledViewModel from the calling scope's MetaApiService and AppDatabase, both
 * resolved without a qualifier or parameters; the passed holder is checked for null and not read
 * otherwise.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.data.local.AppDatabase;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualInstalledViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VirtualInstalledViewModelDefinition extends Lambda<VirtualInstalledViewModel> implements Function2<Scope, ParametersHolder, VirtualInstalledViewModel> {
    public static final VirtualInstalledViewModelDefinition INSTANCE = new VirtualInstalledViewModelDefinition();

    public VirtualInstalledViewModelDefinition() {
        // Arity 2, for the scope and the holder.
        super(2);
    }

    @Override
    public VirtualInstalledViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // MetaApiService resolves first; if AppDatabase has no definition, get throws after the
        // service lookup and the view model is not created.
        return new VirtualInstalledViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AppDatabase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
