package com.meta.box.ui.detail.base

import android.content.ComponentCallbacks
import app.metaverse.MetaVerseLaunchGameInteractor
import org.koin.android.ext.android.getKoin

/** Resolves the MetaVerseLaunchGameInteractor from the Koin scope of the given component. */
class DownloadServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The lookup runs on each call, not at construction, so the scope must be ready by then.
        return callbacks.getKoin().get(MetaVerseLaunchGameInteractor::class, null, null)
    }
}
