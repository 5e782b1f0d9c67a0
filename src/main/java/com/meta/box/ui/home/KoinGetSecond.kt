/*
 * Fetches the YouthLimitManager from the Koin container reached through the component callbacks,
 * with no qualifier or definition parameters.
 */
package com.meta.box.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.interactor.YouthLimitManager

class KoinGetSecond(private val callbacks: ComponentCallbacks) : Function0<YouthLimitManager> {
    override fun invoke(): YouthLimitManager {
        val koin = callbacks.getKoin()
        return koin.get<YouthLimitManager>(YouthLimitManager::class, null, null)
    }
}
