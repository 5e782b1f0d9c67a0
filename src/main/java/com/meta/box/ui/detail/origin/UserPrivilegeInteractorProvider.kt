/*
 * Resolves UserPrivilegeInteractor from Koin through the given ComponentCallbacks on every call,
 * with no qualifier or parameters; visible module-wide.
 */
package com.meta.box.ui.detail.origin

import android.content.ComponentCallbacks
import app.interactor.UserPrivilegeInteractor
import org.koin.android.ext.android.getKoin

internal class UserPrivilegeInteractorProvider(
    val callbacks: ComponentCallbacks,
) : Function0<UserPrivilegeInteractor> {
    override fun invoke(): UserPrivilegeInteractor =
        callbacks.getKoin().get(UserPrivilegeInteractor::class, null, null)
}
