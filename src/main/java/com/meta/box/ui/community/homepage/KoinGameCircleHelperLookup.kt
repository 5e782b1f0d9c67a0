package com.meta.box.ui.community.homepage

import android.content.ComponentCallbacks
import app.interactor.GameCircleHelper
import org.koin.android.ext.android.getKoin

// The qualifier and parameters are accepted but not used for the lookup.
class KoinGameCircleHelperLookup(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
): () -> GameCircleHelper {
    /**
     * Looked up again through the callbacks each time it is invoked, with no qualifier or
     * parameters.
     */
    override fun invoke(): GameCircleHelper {
        return callbacks.getKoin().get(GameCircleHelper::class, null, null)
    }
}
