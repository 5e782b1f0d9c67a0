/*
 * Returns a new FriendTabViewModel on each call. It takes no dependencies, so the scope and
 * parameter holder are only checked for null.
 */
package app.di;

import com.meta.box.ui.im.FriendTabViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendTabViewModelCreator extends Lambda implements Function2 {
    public static final FriendTabViewModelCreator instance = new FriendTabViewModelCreator();

    public FriendTabViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No scope lookup happens here, so this call needs no definition in the scope.
        return new FriendTabViewModel();
    }
}
