/*
 * Navigation callback bound to a LogoffAgreementFragment. When invoked, it opens the logoff phone
 * code destination from that fragment's NavController.
 */
package com.meta.box.ui.logoff;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.party.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoffPhoneNavAction extends Lambda implements Function0 {
    public final LogoffAgreementFragment fragment;

    @Override
    public Object invoke() {
        LogoffAgreementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        NavController nav = FragmentKt.findNavController(fragment);
        // setPopUpTo with inclusive false pops everything above account_setting_fragment but keeps
        // it, so pressing back from the phone code screen returns to account settings, not to the
        // agreement.
        NavOptions options = new NavOptions.Builder()
                .setPopUpTo(R.id.account_setting_fragment, false)
                .build();
        nav.navigate(R.id.logoff_phone_code, null, options);

        return Unit.INSTANCE;
    }

    public LogoffPhoneNavAction(LogoffAgreementFragment logoffAgreementFragment) {
        super(0);
        this.fragment = logoffAgreementFragment;
    }
}
