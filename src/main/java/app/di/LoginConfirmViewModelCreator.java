package app.di;

import api.MetaApiService;
import com.meta.box.ui.auth.LoginConfirmViewModel;
import lp.ParametersHolder;
import op.b_2;
import xn.Function2;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Builds LoginConfirmViewModel from MetaApiService alone, and the caller's parameters are never
 * read.
 */
public final class LoginConfirmViewModelCreator extends Lambda implements Function2 {
    public static final LoginConfirmViewModelCreator instance = new LoginConfirmViewModelCreator();

    public LoginConfirmViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        b_2 viewModel = (b_2) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        // If the object registered for MetaApiService has another type, the cast throws
        // ClassCastException.
        return new LoginConfirmViewModel((MetaApiService) viewModel.a(Reflection.a(MetaApiService.class), null, null));
    }
}
