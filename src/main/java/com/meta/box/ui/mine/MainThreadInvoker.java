/*
 * Stores a LoginState and, when invoked with a Function1, calls that function with the stored
 * state and returns Unit.
 */
package com.meta.box.ui.mine;

import app.data2.LoginState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 在主线程分发时，以保存的 LoginState 调用传入的回调
 */
public final class MainThreadInvoker extends Lambda implements Function1 {
    public final LoginState action;


    public MainThreadInvoker(LoginState loginState) {
        super(1);
        this.action = loginState;
    }

    @Override
    public Object invoke(Object obj) {
        ((Function1) obj).invoke(action);

        return Unit.INSTANCE;
    }
}
