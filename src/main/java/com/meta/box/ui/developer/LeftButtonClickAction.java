/*
 * Zero-argument action bound to a DemoFragment that shows a short toast with a fixed message
 * confirming the left button was tapped.
 */
package com.meta.box.ui.developer;

import android.content.Context;

import app.util2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftButtonClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final DemoFragment fragment;

    public LeftButtonClickAction(DemoFragment demoFragment) {
        super(0);
        this.fragment = demoFragment;
    }

    @Override
    public final Unit invoke() {
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // requireContext throws when the fragment is detached, so this must only run while the
        // fragment is attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Shows a short-duration toast with a fixed text.
        ToastUtils.showShortToast(requireContext, "你点击了left bnt");
        return Unit.INSTANCE;
    }
}
