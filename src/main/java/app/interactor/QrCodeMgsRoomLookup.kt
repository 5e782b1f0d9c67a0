/*
 * Runs a room lookup by share id as a suspend function that takes a scope, collecting the
 * repository flow into ShareResultCollector so each result reaches the callback.
 */
package app.interactor

import com.meta.biz.mgs.data.model.MgsGameShareResult
import kotlinx.coroutines.CoroutineScope
import mgs.command.MgsFriendInteractor

internal class QrCodeMgsRoomLookup(
    private val shareId: String?,
    private val callback: (MgsGameShareResult?) -> Unit,
    private val qrCodeInteractor: LinkRouter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        // A null or blank id reports null once and skips the repository.
        if (shareId.isNullOrBlank()) {
            callback.invoke(null)
            return
        }
        MgsFriendInteractor.mgsRepository
            .roomByShareId(shareId).collect(
                ShareResultCollector(callback, qrCodeInteractor)
            )
    }
}
