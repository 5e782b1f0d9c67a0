/*
 * Callback with one argument that shows a short toast on the captured DemoFragment's context, with
 * the integer it receives appended to the message.
 */
package com.meta.box.ui.developer;

import android.content.Context;

import app.util2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissToast extends Lambda implements Function1 {
    public final DemoFragment fragment;

    public DialogDismissToast(DemoFragment demoFragment) {
        super(1);
        this.fragment = demoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Number) obj).intValue();
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // this must run while the fragment is attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ToastUtils.showShortToast(requireContext, "弹窗消失了 byAction:" + intValue);
        return Unit.INSTANCE;
    }
}
