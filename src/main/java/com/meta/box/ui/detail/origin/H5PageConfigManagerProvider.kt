package com.meta.box.ui.detail.origin

import android.content.ComponentCallbacks
import app.interactor.H5PageConfigManager
import p.e_2

private class H5PageConfigManagerProvider(
    val callbacks: ComponentCallbacks,
) : Function0<H5PageConfigManager> {
    /**
     * Resolved by class from the callbacks, with both remaining arguments null.
     */
    override fun invoke(): H5PageConfigManager =
        e_2.g(callbacks).a(H5PageConfigManager::class, null, null)
}
