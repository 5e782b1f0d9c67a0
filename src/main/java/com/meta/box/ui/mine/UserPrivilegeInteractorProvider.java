/*
 * Supplies the UserPrivilegeInteractor from the Koin scope of the captured ComponentCallbacks.
 * MineFragment resolves it lazily and reads its dress-up LiveData for the avatar frame, the top
 * background and the status-bar text decision.
 */
package com.meta.box.ui.mine;

import android.content.ComponentCallbacks;

import app.interactor.UserPrivilegeInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserPrivilegeInteractorProvider extends Lambda<UserPrivilegeInteractor> implements Function0<UserPrivilegeInteractor> {
    public final ComponentCallbacks componentCallbacks;

    public UserPrivilegeInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final UserPrivilegeInteractor invoke() {
        return (UserPrivilegeInteractor) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null);
    }
}
