/*
 * Returns the real-name detail response directly, with no getDataResult wrapping or collector.
 */
package app.repository.async

class RealNameDetailLambda(
    private val repository: UserRepository,
) {
    suspend fun invoke() = repository.api.getRealNameAutoDetail()
}
