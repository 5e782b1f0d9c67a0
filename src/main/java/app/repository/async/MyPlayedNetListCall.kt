/*
 * Suspending call that fetches the given page from the game API, always passing 1 as the first
 * argument.
 */
package app.repository.async

class MyPlayedNetListCall(
    private val repository: GameRepository,
    private val page: Int
) {
    suspend operator fun invoke() = repository.gameApi.getMyGamesNoUuid(1, page)
}
