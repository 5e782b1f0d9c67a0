/*
 * Requests MGS player info for uid within the current game's package, and hands each emitted
 * result to owner.updateUserCard on the main thread.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ShowUserCardCoroutine(
    private val owner: MgsInteractor,
    private val uid: String
) {

    suspend fun run() {
        // Without game info an empty package name is sent.
        owner.metaRepository.getMgsPlayerInfo(
            owner.gameInfo?.packageName ?: "",
            uid
        ).collect(ShowUserCardCollector(owner))
    }

    class ShowUserCardCollector(private val owner: MgsInteractor) : FlowCollector<DataResult<*>> {
        override suspend fun emit(value: DataResult<*>) {
            withContext(Dispatchers.Main) {
                owner.updateUserCard(value)
            }
        }

    }

}
