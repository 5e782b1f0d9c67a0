/*
 * Retrieves DataStores from Koin through the given component callbacks, with no qualifier and no
 * definition parameters.
 */
package com.meta.box.ui.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.kv.DataStores

class KoinGetFourth(private val callbacks: ComponentCallbacks) : Function0<DataStores> {
    override fun invoke(): DataStores {
        val koin = callbacks.getKoin()
        return koin.get<DataStores>(DataStores::class, null, null)
    }
}
