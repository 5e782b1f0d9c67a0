/*
 * Looks up the UpdateChecker in the Koin container that the component callbacks reach, with no
 * qualifier or parameters.
 */
package com.meta.box.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.interactor.UpdateChecker

class KoinGetFirst(private val callbacks: ComponentCallbacks) : Function0<UpdateChecker> {
    override fun invoke(): UpdateChecker {
        val koin = callbacks.getKoin()
        return koin.get<UpdateChecker>(UpdateChecker::class, null, null)
    }
}
