/*
 * Function of one String that hands the suffix, with the Method it was built with, to
 * FMToolReflection.callHOMMethod as a static call with a null receiver. It does nothing when that
 * reflective entry is unresolved, discards any Throwable the call raises, and always returns Unit.
 */
package com.meta.box.function.virtualcore;

import app.util2.FMToolReflection;

import java.lang.reflect.Method;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuffixHookCallback extends Lambda implements Function1 {
    public final Method method;

    public SuffixHookCallback(Method method) {
        super(1);
        this.method = method;
    }

    @Override
    public Object invoke(Object p1) {
        String suffix = (String) p1;
        Intrinsics.checkNotNullParameter(suffix, "it");
        Method target = this.method;
        Object[] args = {suffix};
        Method call = FMToolReflection.callHOMMethod;
        if (call != null) {
            try {
                call.invoke(null, target, null, args);
            } catch (Throwable e) {
            }
        }
        return Unit.INSTANCE;
    }
}
