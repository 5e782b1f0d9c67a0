/*
 * Resolves the UserPrivilegeInteractor from the Koin container behind the given component
 * callbacks, passing no qualifier and no parameters to the lookup.
 */
package com.meta.box.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.interactor.UserPrivilegeInteractor

class KoinGetSixth(private val callbacks: ComponentCallbacks) : Function0<UserPrivilegeInteractor> {
    override fun invoke(): UserPrivilegeInteractor {
        val koin = callbacks.getKoin()
        return koin.get<UserPrivilegeInteractor>(UserPrivilegeInteractor::class, null, null)
    }
}
