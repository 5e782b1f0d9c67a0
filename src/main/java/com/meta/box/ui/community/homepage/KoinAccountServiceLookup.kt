package com.meta.box.ui.community.homepage

import android.content.ComponentCallbacks
import app.interactor.AccountInteractor
import org.koin.android.ext.android.getKoin

// The qualifier and parameters are accepted but not used for the lookup.
class KoinAccountServiceLookup(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
): () -> AccountInteractor {
    /**
     * Resolved through the callbacks on every call, with no qualifier or parameters; nothing is
     * cached.
     */
    override fun invoke(): AccountInteractor {
        return callbacks.getKoin().get(AccountInteractor::class, null, null)
    }
}
