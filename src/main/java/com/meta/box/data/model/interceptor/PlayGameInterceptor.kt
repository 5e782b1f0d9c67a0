package com.meta.box.data.model.interceptor

import app.interceptor.Interceptor2

/**
 * An interceptor asked before a game is played, registered with InterceptorController under a
 * priority (of several with the same priority only the first runs) and a name.
 */
data class PlayGameInterceptor(
    val interceptor: Interceptor2,
    val priority: Int,
    val name: String
)
