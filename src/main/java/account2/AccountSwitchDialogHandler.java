/*
 * Acts on the option picked in the bound-account dialog by switching the logged-in account. "QQ"
 * reuses the token and openid saved from the last QQ bind. "微信" clears the settings view model's
 * callbacks and starts a fresh WeChat OAuth. Each path first runs the parental check and stops
 * there if the block dialog is shown; any other option does nothing.
 */
package account2;

import com.meta.box.data.model.LoginSource;
import com.meta.box.ui.accountsetting.AccountSettingViewModel;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.login.LoginViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSwitchDialogHandler extends Lambda implements Function1 {
    public final AccountSettingViewModel accountSettingViewModel;
    public final BaseFragment fragment;
    public final LoginViewModel loginViewModel;

    @Override
    public Object invoke(Object obj) {
        String option = (String) obj;
        Intrinsics.checkNotNullParameter(option, "it");
        if (Intrinsics.areEqual(option, "QQ")) {
            if (!AccountBindHelper.showParentalBlockDialog(AccountBindHelper.INSTANCE, this.fragment)) {
                // The login view model is re-initialised with the switch-dialog source before each
                // login request.
                this.loginViewModel.init(LoginSource.ACCOUNT_SWITCH_DIALOG);
                LoginViewModel loginViewModel = this.loginViewModel;
                String token = this.accountSettingViewModel.getLastQQBindParams().get("token");
                // A missing token becomes an empty string, as does a missing openid below, so
                // switchAccountLoginByQQ never receives null.
                if (token == null) {
                    token = "";
                }
                String openId = this.accountSettingViewModel.getLastQQBindParams().get("openid");
                loginViewModel.switchAccountLoginByQQ(token, openId != null ? openId : "");
            }
        } else if (Intrinsics.areEqual(option, "微信") && !AccountBindHelper.showParentalBlockDialog(AccountBindHelper.INSTANCE, this.fragment)) {
            this.accountSettingViewModel.clearCallbacks();
            this.loginViewModel.init(LoginSource.ACCOUNT_SWITCH_DIALOG);
            this.loginViewModel.oauthByWechat();
        }
        // Unit is the Function1 result; the dialog gets nothing back from this handler.
        return Unit.INSTANCE;
    }

    public AccountSwitchDialogHandler(BaseFragment baseFragment, LoginViewModel loginViewModel, AccountSettingViewModel accountSettingViewModel) {
        super(1);
        this.fragment = baseFragment;
        this.loginViewModel = loginViewModel;
        this.accountSettingViewModel = accountSettingViewModel;
    }
}
