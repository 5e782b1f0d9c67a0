/*
 * Builds the dismiss animation for ShareView's lazy field by calling getDismissAnimation on the
 * view it was created with.
 */
package com.meta.box.ui.realname;

import android.view.animation.TranslateAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareView$DismissAnimSupplier extends Lambda<TranslateAnimation> implements Function0<TranslateAnimation> {
    public final ShareView shareView;

    public ShareView$DismissAnimSupplier(ShareView shareView) {
        super(0);
        this.shareView = shareView;
    }

    @Override
    public TranslateAnimation invoke() {
        return this.shareView.getDismissAnimation();
    }
}
