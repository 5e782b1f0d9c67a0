package app.di;

import com.meta.box.ui.im.FriendTabViewModel;
import op.b_2;
import lp.ParametersHolder;
import xn.Function2;
import yn.Intrinsics;
import yn.Lambda;

/**
 * Builds FriendTabViewModel with no dependencies. The ParametersHolder is checked but never read.
 */
public final class FriendTabViewModelCreator extends Lambda implements Function2 {
    public static final FriendTabViewModelCreator instance = new FriendTabViewModelCreator();

    public FriendTabViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        b_2 viewModel = (b_2) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new FriendTabViewModel();
    }
}
