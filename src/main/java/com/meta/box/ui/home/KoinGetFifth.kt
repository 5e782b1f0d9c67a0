/*
 * Fetches the AccountInteractor from the Koin container reached through the given component
 * callbacks, with no qualifier or parameters.
 */
package com.meta.box.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.interactor.AccountInteractor

class KoinGetFifth(private val callbacks: ComponentCallbacks) : Function0<AccountInteractor> {
    override fun invoke(): AccountInteractor {
        val koin = callbacks.getKoin()
        return koin.get<AccountInteractor>(AccountInteractor::class, null, null)
    }
}
