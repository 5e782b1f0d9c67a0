/*
 * Gives Koin a new PlayerViewModel on each invoke; it needs no dependencies, so the scope and
 * holder are only checked for null and never read.
 */
package app.di;

import com.meta.box.ui.player.PlayerViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerViewModelDefinition extends Lambda<PlayerViewModel> implements Function2<Scope, ParametersHolder, PlayerViewModel> {
    public static final PlayerViewModelDefinition INSTANCE = new PlayerViewModelDefinition();

    public PlayerViewModelDefinition() {
        super(2);
    }

    @Override
    public PlayerViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No-argument constructor, so nothing is resolved from the scope.
        return new PlayerViewModel();
    }
}
