/*
 * Fetches DataStores from Koin's global container on every call.
 */
package com.meta.box.ui.community.post

import app.kv.DataStores
import org.koin.core.context.GlobalContext

object ServiceLookup : () -> DataStores {
    override fun invoke(): DataStores {
        return GlobalContext.get().get<DataStores>()
    }
}
