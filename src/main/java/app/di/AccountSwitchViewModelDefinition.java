/*
 * Supplies Koin with an AccountSwitchViewModel made from the scope's AccountInteractor and
 * DataStores; the class holds no state, so the one INSTANCE serves every call to invoke.
 */
package app.di;

import app.interactor.AccountInteractor;
import app.kv.DataStores;
import com.meta.box.ui.accountsetting.AccountSwitchViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountSwitchViewModelDefinition extends Lambda<AccountSwitchViewModel> implements Function2<Scope, ParametersHolder, AccountSwitchViewModel> {
    public static final AccountSwitchViewModelDefinition INSTANCE = new AccountSwitchViewModelDefinition();

    public AccountSwitchViewModelDefinition() {
        super(2);
    }

    @Override
    public AccountSwitchViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // A null scope or holder throws here, with the argument named in the exception, before any
        // lookup is tried.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither lookup carries a qualifier or parameters, so the unqualified definitions are
        // used.
        return new AccountSwitchViewModel((AccountInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (DataStores) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
