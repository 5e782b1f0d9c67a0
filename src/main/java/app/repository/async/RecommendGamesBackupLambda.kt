/*
 * Returns the API's backup recommended games directly, without DataResult wrapping.
 */
package app.repository.async

import com.meta.box.data.repository.RecommendRepository

class RecommendGamesBackupLambda(
    private val repository: RecommendRepository
) {
    suspend operator fun invoke() = repository.api.getRecommendGamesBackup()
}
