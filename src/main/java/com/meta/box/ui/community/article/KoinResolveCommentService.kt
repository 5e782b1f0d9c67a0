/*
 * Fetches DataStores from the global Koin container on each call, and throws IllegalStateException
 * when Koin has not been started yet.
 */
package com.meta.box.ui.community.article

import kotlin.jvm.internal.Lambda
import app.kv.DataStores
import org.koin.core.context.GlobalContext

object KoinResolveCommentService : Lambda<DataStores>(0),
    Function0<DataStores> {

    override fun invoke(): DataStores {
        val koinApplication = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        return koinApplication.get(DataStores::class, null, null)
    }
}
