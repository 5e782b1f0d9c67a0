/*
 * Gates account-binding actions behind the parental model and shows the bound-account dialog with
 * one of two option handlers. showParentalBlockDialog reads a remote toggle and a stored
 * preference; the preference comes from DataStores, which settingLazy resolves from the Koin root
 * scope. When both are on, it shows an error dialog whose right button opens the parental-model
 * screen. The two show methods pass AccountBoundDialog either an AccountSwitchDialogHandler, which
 * switches login by QQ or WeChat, or a BindDialogFallbackHandler, which returns to the login
 * screen.
 */
package account2;

import com.meta.box.data.model.LoginType;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.accountsetting.AccountBoundDialog;
import com.meta.box.ui.accountsetting.AccountSettingViewModel;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.ui.login.LoginViewModel;

import app.kv.DataStores;


import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class AccountBindHelper {
    public static final AccountBindHelper INSTANCE = new AccountBindHelper();
    /**
     * Resolves DataStores on the first getValue call; that call throws IllegalStateException if
     * Koin has not been started.
     */
    public static final Lazy settingLazy = LazyKt.lazy(SettingServiceProvider.INSTANCE);

    // shows a blocking dialog and returns true while the parental model forbids binding
    public static final boolean showParentalBlockDialog(AccountBindHelper accountBindHelper, BaseFragment baseFragment) {
        // Both conditions must hold; because of the short-circuit &&, the preference store is
        // never touched while the toggle is off.
        boolean blocked = PandoraToggle.INSTANCE.getParentalModel() && ((DataStores) settingLazy.getValue()).getParentalModelPrefs().isParentalModelOpen();
        if (blocked) {
            SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(baseFragment);
            builder.setContent(baseFragment.getString(R.string.parental_cannot_bind), true);
            builder.setTitle(null, false);
            builder.stateImgRes = R.drawable.icon_dialog_error;
            builder.setLeftBtn("取消", true, false, R.color.color_333333);
            builder.setRightBtn(baseFragment.getString(R.string.parental_go), true, true, android.graphics.Color.WHITE);
            builder.setOnRightClick(new NavigateToParentalModel(baseFragment));
            // Shows the dialog; callers get true back and must skip their own binding step.
            builder.navigate2(null);
        }
        return blocked;
    }

    /**
     * Only the view models and loginType are null-checked; the fragment and both strings go to the
     * dialog unchecked.
     */
    public final void showAccountBoundDialog(BaseFragment baseFragment, String boundAccount, LoginViewModel loginViewModel, AccountSettingViewModel accountSettingViewModel, String accountDesc, LoginType loginType) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Intrinsics.checkNotNullParameter(accountSettingViewModel, "accountSettingViewModel");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        AccountBoundDialog.Companion.show(baseFragment, boundAccount, accountDesc, loginType, new AccountSwitchDialogHandler(baseFragment, loginViewModel, accountSettingViewModel));
    }

    /**
     * Same dialog as above, but the option handler only leaves the screen and opens login instead
     * of switching accounts.
     */
    public final void showSimpleBoundDialog(BaseFragment baseFragment, String boundAccount, String accountDesc, LoginType loginType) {
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        AccountBoundDialog.Companion.show(baseFragment, boundAccount, accountDesc, loginType, new BindDialogFallbackHandler(baseFragment));
    }
}
