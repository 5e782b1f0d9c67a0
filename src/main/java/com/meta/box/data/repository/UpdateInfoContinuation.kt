/*
 * Awaits getVersionRecord on the repository API and hands its result back to the caller untyped.
 */
package com.meta.box.data.repository

suspend fun updateInfoContinuation(repo: MetaRepository): Any? {
    return repo.api.getVersionRecord()
}
