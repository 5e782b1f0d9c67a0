package com.meta.box.ui.community.homepage

import app.kv.DataStores

object KoinGlobalServiceLookup: () -> DataStores {
    override fun invoke(): DataStores {
        // Throws IllegalStateException when Koin has not been started, before any lookup is tried.
        val koin = org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        return koin.get(DataStores::class, null, null)
    }
}
