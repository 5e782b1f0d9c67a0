/*
 * Fetches the user's tags from the API, passing no parameters.
 */
package com.meta.box.data.repository

class UserPrivilegedTagResult(private val repository: MetaRepository) {
    suspend operator fun invoke() = repository.api.getUserTags()
}
