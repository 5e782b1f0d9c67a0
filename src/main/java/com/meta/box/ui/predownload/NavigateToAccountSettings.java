/*
 * Action for PreDownloadNoticeDialog: when invoked, it gets the dialog's NavController, goes to
 * the account settings destination with no arguments or options, then dismisses the dialog and
 * returns Unit.
 */
package com.meta.box.ui.predownload;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToAccountSettings extends Lambda implements Function0 {
    public final PreDownloadNoticeDialog dialog;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        PreDownloadNoticeDialog fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // This throws IllegalStateException if the dialog is not hosted under a NavController, so
        // the lookup is done while the dialog is still shown.
        NavController navController = FragmentKt.findNavController(fragment);
        NavOptions navOptions = null;
        Bundle bundle = null;
        navController.navigate(com.meta.box.party.R.id.account_setting_fragment, bundle, navOptions);
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public NavigateToAccountSettings(PreDownloadNoticeDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
