package com.meta.box.ui.detail.origin

import android.content.ComponentCallbacks
import interactor.UserPrivilegeInteractor
import p.e_2

private class UserPrivilegeInteractorProvider(
    val callbacks: ComponentCallbacks,
) : Function0<UserPrivilegeInteractor> {
    /**
     * Resolution runs on each invoke, against the callbacks given at construction.
     */
    override fun invoke(): UserPrivilegeInteractor =
        e_2.g(callbacks).a(UserPrivilegeInteractor::class, null, null)
}
