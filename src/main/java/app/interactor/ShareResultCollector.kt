/*
 * Hands each emitted room-lookup result, with the caller's callback and router, to a new
 * ShareRoomResultCallback that is run at once.
 */
package app.interactor

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsGameShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ShareResultCollector(
    private val callback: (MgsGameShareResult?) -> Unit,
    private val qrCodeInteractor: LinkRouter,
) : FlowCollector<DataResult<Any?>> {

    // Results are delivered on the main thread
    override suspend fun emit(value: DataResult<Any?>) {
        // emit suspends until this handling finishes, so the next value is not collected before
        // then.
        withContext(Dispatchers.Main) {
            // Erasure leaves the cast unchecked, so the value is taken to carry a share result.
            @Suppress("UNCHECKED_CAST")
            ShareRoomResultCallback(callback, value as DataResult<MgsGameShareResult>, qrCodeInteractor, null).invokeSuspend(Unit)
        }
    }
}
