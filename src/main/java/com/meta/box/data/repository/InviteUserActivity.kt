/*
 * Fetches invite-user activity information from the API using the given map of string parameters.
 */
package com.meta.box.data.repository

class InviteUserActivity(
    private val repository: MetaRepository,
    private val params: Map<String, String>
) {
    operator suspend fun invoke() = repository.api.getInviteUserActivityInfo(params)
}
