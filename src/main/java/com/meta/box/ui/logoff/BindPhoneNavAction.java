/*
 * Navigation callback bound to a LogoffAgreementFragment. When invoked, it opens the bind phone
 * fragment through that fragment's NavController, passing the bind phone arguments as a Bundle.
 */
package com.meta.box.ui.logoff;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.party.R;
import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindPhoneNavAction extends Lambda implements Function0 {
    public final LogoffAgreementFragment fragment;

    @Override
    public Object invoke() {
        LogoffAgreementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        NavController nav = FragmentKt.findNavController(fragment);
        // Arguments built with "bind" and null are bundled for BindPhoneFragmentArgs; no
        // NavOptions are passed, so the agreement screen stays on the back stack.
        Bundle bundle = new BindPhoneFragmentArgs("bind", null).toBundle();
        nav.navigate(R.id.bind_phone_fragment, bundle, null);

        return Unit.INSTANCE;
    }

    public BindPhoneNavAction(LogoffAgreementFragment logoffAgreementFragment) {
        super(0);
        this.fragment = logoffAgreementFragment;
    }
}
