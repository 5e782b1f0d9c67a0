/*
 * Handles a bound-account dialog option when no account switch is offered. Unless the parental
 * block dialog appears, it pops the current destination and then opens the login screen with the
 * phone-bound login source.
 */
package account2;

import androidx.navigation.fragment.FragmentKt;

import app.hotfix2.HotfixUtils;

import com.meta.box.data.model.LoginSource;
import com.meta.box.ui.base.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bound-dialog callback. The option value is not used past the Intrinsics.checkNotNullParameter call.
 */
public final class BindDialogFallbackHandler extends Lambda implements Function1 {
    public final BaseFragment fragment;

    @Override
    public Object invoke(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        boolean showParentalBlockDialog = AccountBindHelper.showParentalBlockDialog(AccountBindHelper.INSTANCE, this.fragment);
        if (!showParentalBlockDialog) {
            // Pops the current screen before login is opened; findNavController throws if the
            // fragment is not hosted in a NavHost.
            FragmentKt.findNavController(this.fragment).navigateUp();
            // The trailing int is the Kotlin default-arguments mask, telling gotoLogin which
            // parameters fall back to their defaults.
            HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, this.fragment, 0, false, null, null, LoginSource.ACCOUNT_PHONE_BOUND, null, 94);
        }
        return Unit.INSTANCE;
    }

    public BindDialogFallbackHandler(BaseFragment baseFragment) {
        super(1);
        this.fragment = baseFragment;
    }
}
