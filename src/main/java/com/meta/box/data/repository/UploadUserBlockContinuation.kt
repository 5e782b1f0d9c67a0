/*
 * Forwards the list of RealNameUserBlockParams to blockUsers and returns the awaited API result
 * unchanged.
 */
package com.meta.box.data.repository

import com.meta.box.data.model.realname.RealNameUserBlockParams

suspend fun uploadUserBlockContinuation(repo: MetaRepository, body: List<RealNameUserBlockParams>): Any? {
    return repo.api.blockUsers(body)
}
