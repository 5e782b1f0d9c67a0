/*
 * Forwards the given string map to reportInformation and returns that suspending API call's
 * result.
 */
package com.meta.box.data.repository

suspend fun reportActivityInfoContinuation(repo: MetaRepository, params: Map<String, String>): Any? {
    return repo.api.reportInformation(params)
}
