/*
 * Looks up the EdgeRecManager in the Koin container that the component callbacks expose, with no
 * qualifier and no definition parameters.
 */
package com.meta.box.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.interactor.EdgeRecManager

class KoinGetThird(private val callbacks: ComponentCallbacks) : Function0<EdgeRecManager> {
    override fun invoke(): EdgeRecManager {
        val koin = callbacks.getKoin()
        return koin.get<EdgeRecManager>(EdgeRecManager::class, null, null)
    }
}
