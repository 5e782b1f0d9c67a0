package com.meta.box.ui.community.homepage

import app.kv.DataStores

object KoinGlobalServiceLookup: () -> DataStores {
    override fun invoke(): DataStores {
        // Throws IllegalStateException when fp.a.b is null, before any lookup is tried.
        val koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull() ?: error("KoinApplication has not been started")
        return koin.a_4.d.a(DataStores::class, null, null)
    }
}
