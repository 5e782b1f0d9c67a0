/*
 * Koin viewModel factory that assembles a MineViewModel from five scope-registered dependencies,
 * each looked up by its Kotlin class with no qualifier and no parameters.
 */
package app.di;

import app.interactor.AccountInteractor;
import app.interactor.UpdateChecker;
import app.interactor.UserPrivilegeInteractor;
import app.interactor.WeChatHolder;
import app.kv.DataStores;
import com.meta.box.ui.mine.MineViewModel;

public final class MineViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final MineViewModelDefinition INSTANCE = new MineViewModelDefinition();

    public MineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
        // Null checks come first so a missing scope or holder fails fast; the holder is checked
        // but never read, since every dependency comes from the scope.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in argument order: AccountInteractor, UpdateChecker, DataStores,
        // UserPrivilegeInteractor, WeChatHolder. The first absent definition throws, and no
        // MineViewModel is built.
        return new MineViewModel((AccountInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (UpdateChecker) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, null), (DataStores) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (UserPrivilegeInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null), (WeChatHolder) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, null));
    }
}
