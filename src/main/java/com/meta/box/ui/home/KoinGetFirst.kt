package com.meta.box.ui.home

import android.content.ComponentCallbacks
import app.mgs.gesture.KoinGetter
import app.interactor.UpdateChecker

class KoinGetFirst(private val callbacks: ComponentCallbacks) : Function0<UpdateChecker> {
    override fun invoke(): UpdateChecker {
        // Resolved on each invoke; this class does no caching.
        val koin = KoinGetter.getKoin(callbacks)
        // No qualifier and no parameters, so the unqualified definition is used.
        return koin.get<UpdateChecker>(UpdateChecker::class, null, null)
    }
}
