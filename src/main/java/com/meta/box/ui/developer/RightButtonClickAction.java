/*
 * Zero-argument action bound to a DemoFragment that shows a short toast with a fixed message
 * confirming the right button was tapped.
 */
package com.meta.box.ui.developer;

import android.content.Context;

import app.util2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RightButtonClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final DemoFragment fragment;

    public RightButtonClickAction(DemoFragment demoFragment) {
        super(0);
        this.fragment = demoFragment;
    }

    @Override
    public final Unit invoke() {
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // requireContext throws when the fragment is detached, so the action is only valid while
        // the fragment is attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Shows a short-duration toast with a fixed text.
        ToastUtils.showShortToast(requireContext, "你点击了right bnt");
        return Unit.INSTANCE;
    }
}
