package com.meta.box.data.model.interceptor

import app.interceptor.Interceptor2

/**
 * A check run before a game is played, with its priority and a name for logs.
 */
data class PlayGameInterceptor(
    val interceptor: Interceptor2,
    val priority: Int,
    val name: String,
)
