package com.meta.box.data.repository

import com.meta.box.data.model.lockarea.LockAreaRequestBody

/**
 * Suspending pass-through that sends the body unchanged to api.matchDalraRia.
 */
suspend fun MetaRepository.dalraRiaConfigCoroutine(body: LockAreaRequestBody) = api.getDalraRia(body)
