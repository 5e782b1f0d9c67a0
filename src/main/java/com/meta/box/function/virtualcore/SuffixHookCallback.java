package com.meta.box.function.virtualcore;

import app.util2.FMToolReflection;

import java.lang.reflect.Method;

import mn.Unit;

import xn.Function1;

import yn.Intrinsics;
import yn.Lambda;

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
        Method call = FMToolReflection.call;
        // Without the call helper the suffix is dropped, and any failure inside the invocation is
        // swallowed.
        if (call != null) {
            try {
                call.invoke(null, target, null, args);
            } catch (Throwable e) {
            }
        }
        return Unit.INSTANCE;
    }
}
