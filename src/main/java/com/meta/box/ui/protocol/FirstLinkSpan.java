/*
 * Clickable span for the first 《...》 title in the protocol text. A tap opens, through WebNavigator
 * and from the given fragment, the page URL that the dialog's H5 page config returns for argument
 * 1.
 */
package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.community.nav.WebNavigator;

public final class FirstLinkSpan extends ClickableSpan {
    private final Fragment fragment;
    private final ProtocolDialogFragment dialog;

    public FirstLinkSpan(Fragment fragment, ProtocolDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The dialog's config manager is read on every tap, so its lazy Koin lookup in
        // ProtocolDialogFragment runs the first time any link is tapped.
        WebNavigator.openWebPage(WebNavigator.instance,
                fragment,
                null,
                dialog.getH5PageConfigInteractor().getPageUrl(1L),
                false,
                null,
                null,
                false,
                false,
                null,
                496);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super is not called, so ClickableSpan's default underline is not drawn; only the fixed
        // link color and a white background apply.
        ds.setColor(Color.parseColor("#FF5000"));
        ds.bgColor = Color.parseColor("#FFFFFF");
    }
}
