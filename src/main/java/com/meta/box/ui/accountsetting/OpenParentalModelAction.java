/*
 * Zero-argument callback that, when invoked, navigates from the account-setting fragment to the
 * parentalModelHome destination. It passes a bundle built from ParentalModelFragmentArgs with an
 * empty string and null NavOptions, and always returns Unit.
 */
package com.meta.box.ui.accountsetting;

import android.os.Bundle;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.ui.parental.ParentalModelFragmentArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenParentalModelAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountSettingFragment fragment;

    public OpenParentalModelAction(AccountSettingFragment accountSettingFragment) {
        super(0);
        this.fragment = accountSettingFragment;
    }

    @Override
    public Unit invoke() {
        AccountSettingFragment accountSettingFragment = this.fragment;
        // The arguments are rebuilt on every invoke, so each navigation carries a fresh bundle.
        Bundle bundle = new ParentalModelFragmentArgs("").toBundle();
        FragmentKt.findNavController(accountSettingFragment).navigate(com.meta.box.party.R.id.parentalModelHome, bundle, null);
        return Unit.INSTANCE;
    }
}
