package app.interactor

import android.content.Context
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine OssUploadCallback launches once a file of the batch under path is stored: it hands
 * the file over to the interactor, which reports it and sends the next one.
 */
class OssPartialUploadTask(
    private val request: PutObjectRequest,
    private val interactor: UploadFileInteractor,
    private val context: Context,
    private val path: String,
    private val allCount: Int,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        suspend { interactor.onFileUploaded(context, request, path, allCount, index) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
