package com.meta.box.data.repository

/**
 * Suspending, takes no arguments and returns api.refreshToken's result unchanged.
 */
suspend fun MetaRepository.refreshTokenCoroutine() = api.refreshToken()
