/*
 * Suspending extension on MetaRepository that returns api.getQrResult for the given url unchanged.
 */
package com.meta.box.data.repository

suspend fun MetaRepository.qrResultByUrlCoroutine(url: String) = api.getQrResult(url)
