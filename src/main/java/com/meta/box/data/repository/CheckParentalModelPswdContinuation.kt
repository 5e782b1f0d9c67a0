/*
 * Forwards the parental-password parameters to the API's verifyParentalPassword call and returns
 * its result untyped.
 */
package com.meta.box.data.repository

import com.meta.box.data.model.parental.ParentModelParams

suspend fun checkParentalModelPswdContinuation(repo: MetaRepository, params: ParentModelParams): Any? {
    return repo.api.verifyParentalPassword(params)
}
