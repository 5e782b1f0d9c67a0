/*
 * Requests the config for one pkgId through getTTaiConfig and returns the API result unchanged.
 */
package com.meta.box.data.repository

suspend fun tTaiConfigContinuation(repo: MetaRepository, pkgId: Int): Any? {
    return repo.api.getTTaiConfig(pkgId)
}
