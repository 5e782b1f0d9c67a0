/*
 * Passes a raw string body to getTTaiConfigs and returns the awaited result without conversion.
 */
package com.meta.box.data.repository

suspend fun tTaiConfigsContinuation(repo: MetaRepository, body: String): Any? {
    return repo.api.getTTaiConfigs(body)
}
