/*
 * Fetches UserPrivilegeInteractor from the global Koin root scope with no qualifier or parameters,
 * so Koin must already be started.
 */
package com.meta.box.ui.web.jsinterfaces

import app.interactor.UserPrivilegeInteractor
import org.koin.core.context.GlobalContext

object KoinFetcherD : () -> UserPrivilegeInteractor {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): UserPrivilegeInteractor {
        return GlobalContext.get().scopeRegistry.rootScope.get<UserPrivilegeInteractor>()
    }
}
