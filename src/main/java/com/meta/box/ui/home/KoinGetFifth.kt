package com.meta.box.ui.home

import android.content.ComponentCallbacks
import app.mgs.gesture.KoinGetter
import interactor.AccountInteractor

class KoinGetFifth(private val callbacks: ComponentCallbacks) : Function0<AccountInteractor> {
    override fun invoke(): AccountInteractor {
        // Resolved on each invoke; this class does no caching.
        val koin = KoinGetter.getKoin(callbacks)
        // No qualifier and no parameters, so the unqualified definition is used.
        return koin.get<AccountInteractor>(AccountInteractor::class, null, null)
    }
}
