/*
 * Resolves the AccountInteractor from the Koin scope of a given Android component, each time it is
 * invoked. AddFriendFragment wraps it in a lazy delegate and reads the user's info through the
 * result.
 */
package com.meta.box.ui.im.friendadd;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AddFriendAccountInteractorLookup extends Lambda implements Function0 {
    /**
     * The component whose Koin scope is queried; AddFriendFragment passes itself.
     */
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public AddFriendAccountInteractorLookup(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 qualifier) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
