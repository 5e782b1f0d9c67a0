/*
 * Passes the help-code map straight to createParentHelpShareCard and returns whatever that
 * suspending call yields.
 */
package com.meta.box.data.repository

suspend fun createShareCardContinuation(repo: MetaRepository, helpCode: Map<String, String>): Any? {
    return repo.api.createParentHelpShareCard(helpCode)
}
