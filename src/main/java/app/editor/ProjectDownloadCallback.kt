/*
 * Turns a finished template download into an unpacked project and fetches its asset list. On
 * failure, the callback gets null at once. On success, a coroutine tied to the fragment's view
 * lifecycle unzips the template. It then requests the asset data list with OkHttp, aiming at the
 * Asset_Data_List folder and forwarding to a listener built from the callback and the unzipped
 * folder.
 */
package app.editor

import androidx.lifecycle.lifecycleScope
import app.util2.DownloadCallback
import app.util2.FileDownloader
import com.meta.box.data.model.editor.EditorTemplate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ProjectDownloadCallback(
    private val owner: EditorGameLaunchHelper,
    private val finalDir: File,
    private val tempDir: File,
    private val template: EditorTemplate,
    private val callback: (File?) -> Unit
) : FileDownloader.DownloadListenerAdapter() {

    override fun onFailure(msg: String) {
        callback(null)
        timber.log.Timber.Forest.e("下载失败 $msg")
    }

    override fun onSuccess(downloadedFile: File) {
        owner.fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val unzippedDir = withContext(Dispatchers.IO) {
                UnzipTemplate(finalDir, tempDir, template, null).invokeSuspend(Unit) as File?
            }
            // fileUrl must be non-null here, or this throws inside the coroutine.
            val assetDataListUrl = template.fileUrl!!.assetDataListUrl
            val assetDataListDir = File(unzippedDir, "Asset_Data_List")
            val downloadListener = app.editor.DownloadCallback(callback, unzippedDir)
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(assetDataListUrl)
                .get()
                .build()
            client.newCall(request).enqueue(DownloadCallback(downloadListener, assetDataListDir))
        }
    }
}
