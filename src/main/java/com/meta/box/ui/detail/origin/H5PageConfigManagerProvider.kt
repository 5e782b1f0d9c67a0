/*
 * Resolves H5PageConfigManager from Koin through the given ComponentCallbacks on each call, with
 * no qualifier and no parameters.
 */
package com.meta.box.ui.detail.origin

import android.content.ComponentCallbacks
import app.interactor.H5PageConfigManager
import org.koin.android.ext.android.getKoin

private class H5PageConfigManagerProvider(
    val callbacks: ComponentCallbacks,
) : Function0<H5PageConfigManager> {
    override fun invoke(): H5PageConfigManager =
        callbacks.getKoin().get(H5PageConfigManager::class, null, null)
}
