/*
 * Singleton factory for BaseActivity's lazy callback field; each invoke() returns a new, empty
 * LifecycleCallback, and the activity's lazy field holds the instance it gets.
 */
package com.meta.box.ui.base;

import android.content.Intent;

import com.meta.box.util.extension.LifecycleCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NewIntentCallbackFactory extends Lambda<LifecycleCallback<Function1<? super Intent, ? extends Unit>>> implements Function0<LifecycleCallback<Function1<? super Intent, ? extends Unit>>> {
    public static final NewIntentCallbackFactory instance = new NewIntentCallbackFactory();

    public NewIntentCallbackFactory() {
        super(0);
    }

    @Override
    public LifecycleCallback<Function1<? super Intent, ? extends Unit>> invoke() {
        return new LifecycleCallback<>();
    }
}
