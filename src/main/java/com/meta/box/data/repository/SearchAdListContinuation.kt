/*
 * Awaits getSearchSuggestions on the repository API and returns the result as an untyped value.
 */
package com.meta.box.data.repository

suspend fun searchAdListContinuation(repo: MetaRepository): Any? {
    return repo.api.getSearchSuggestions()
}
