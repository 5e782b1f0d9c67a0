package app.interactor

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.meta.box.util.extension.dispatchOnMainThread
import java.io.File

/**
 * Reports, on the main thread, how much of one file of the batch under path has been sent, in
 * percent.
 */
class UploadProgressCallback(
    private val interactor: UploadFileInteractor,
    private val path: String,
    private val compressedFile: File,
    private val allCount: Int,
    private val index: Int
) : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        val percent = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 100
        interactor.getCallback().dispatchOnMainThread {
            onUploadProgress(path, compressedFile.absolutePath, index, percent)
        }
    }
}
