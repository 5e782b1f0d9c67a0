package com.meta.box.ui.community.homepage

import android.content.ComponentCallbacks
import app.interactor.GameCircleHelper
import p.e_2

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
        return e_2.g(callbacks).a(GameCircleHelper::class, null, null)
    }
}
