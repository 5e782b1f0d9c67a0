/*
 * Constructs a BindPhoneViewModel whenever Koin calls this definition, taking MetaApiService and
 * AccountInteractor from the scope with no qualifier; nothing is kept between calls.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.accountsetting.BindPhoneViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BindPhoneViewModelDefinition extends Lambda<BindPhoneViewModel> implements Function2<Scope, ParametersHolder, BindPhoneViewModel> {
    public static final BindPhoneViewModelDefinition INSTANCE = new BindPhoneViewModelDefinition();

    public BindPhoneViewModelDefinition() {
        super(2);
    }

    @Override
    public BindPhoneViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // A null scope or holder throws here, so no partial construction happens.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments resolve left to right, service before interactor.
        return new BindPhoneViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
