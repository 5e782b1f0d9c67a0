/*
 * Builds the show animation for ShareView's lazy field by calling getShowAnimation on the captured
 * view; the view's constructor is the first to read it.
 */
package com.meta.box.ui.realname;

import android.view.animation.TranslateAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareView$ShowAnimSupplier extends Lambda<TranslateAnimation> implements Function0<TranslateAnimation> {

    public final ShareView shareView;

    public ShareView$ShowAnimSupplier(ShareView shareView) {
        super(0);
        this.shareView = shareView;
    }

    @Override
    public TranslateAnimation invoke() {
        return this.shareView.getShowAnimation();
    }
}
