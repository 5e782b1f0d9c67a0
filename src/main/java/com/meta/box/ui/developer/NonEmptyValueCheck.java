/*
 * Wraps a string callback so that it only runs for a non-empty value; for a null or empty value a
 * toast is shown on the captured fragment instead.
 */
package com.meta.box.ui.developer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.handlers.ToastExtKt;

public final class NonEmptyValueCheck extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;
    public final DevPandoraToggleFragment fragment;

    public NonEmptyValueCheck(Function1<? super String, Unit> function1, DevPandoraToggleFragment devPandoraToggleFragment) {
        super(1);
        // The cast only narrows the declared type, and the same function object is stored.
        this.callback = (Function1<String, Unit>) function1;
        this.fragment = devPandoraToggleFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null and "" both take this branch, so the wrapped callback is never called with an empty
        // value; a value such as " " is not empty and is passed on.
        if (str == null || str.length() == 0) {
            ToastExtKt.toast(this.fragment, "当前设置值为空");
        } else {
            this.callback.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
