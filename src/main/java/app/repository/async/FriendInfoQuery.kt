/*
 * Suspends to fetch one user's friend info straight from the API.
 */
package app.repository.async

class FriendInfoQuery(
    private val repository: FriendRepository,
    private val userId: String,
) {

    suspend fun query() = repository.api.getFriendInfo(userId)
}
