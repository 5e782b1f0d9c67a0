/*
 * Sends the string body to getTsGameDetail and returns that suspending call's result unchanged.
 */
package com.meta.box.data.repository

suspend fun tsGameExpandContinuation(repo: MetaRepository, body: String): Any? {
    return repo.api.getTsGameDetail(body)
}
