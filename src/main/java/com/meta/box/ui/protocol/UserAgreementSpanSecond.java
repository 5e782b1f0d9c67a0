/*
 * A clickable span that UpdateProtocolDialogFragment places on the last user-agreement marker in
 * its body text. On click it gets the URL for page key 1 from the dialog's page-config interactor
 * and opens it through WebNavigator, hosted by the given fragment.
 */
package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.community.nav.WebNavigator;

public final class UserAgreementSpanSecond extends ClickableSpan {

    public final Fragment fragment;
    public final UpdateProtocolDialogFragment dialogFragment;

    public UserAgreementSpanSecond(Fragment fragment, UpdateProtocolDialogFragment dialogFragment) {
        super();
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        WebNavigator instance = WebNavigator.instance;
        Fragment fragment = this.fragment;
        // The URL is looked up at click time, not at construction, so it follows the interactor's
        // config at that moment.
        String url = dialogFragment.getH5PageConfigInteractor().getPageUrl(1L);
        WebNavigator.openWebPage(instance, fragment, null, url, false, null, null, false, false, null, 496);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Because super is not called, ClickableSpan's default link colour and underline are
        // skipped, and the span draws without an underline in the colours set here.
        ds.setColor(Color.parseColor("#0B82D3"));
        ds.bgColor = Color.parseColor("#FFFFFF");
    }
}
