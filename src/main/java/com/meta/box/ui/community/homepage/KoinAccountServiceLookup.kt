package com.meta.box.ui.community.homepage

import android.content.ComponentCallbacks
import interactor.AccountInteractor
import p.e_2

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
        return e_2.g(callbacks).a(AccountInteractor::class, null, null)
    }
}
