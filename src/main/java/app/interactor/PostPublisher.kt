package app.interactor

import android.app.Application
import api.MetaApiService
import app.upload.UploadListener
import article.ArticleActionListener
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.PublishPostBean
import com.meta.box.util.extension.LifecycleCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Publishes community posts in the background. A post waits in [pendingPosts] under its job id
 * while its files upload (the upload reports that id as its path); once the last file is up, or
 * at once when there is nothing to upload, the post is sent. The listeners then hear the new
 * article, or a deletion with the message of what failed.
 */
class PostPublisher(
    val app: Application,
    private val repository: MetaApiService,
    val uploadFileInteractor: UploadFileInteractor
) {

    @JvmField
    val pendingPosts = HashMap<String, PublishPostBean>()

    val callback = LifecycleCallback<ArticleActionListener>()

    private val uploadListener = object : UploadListener {
        override fun onUploadStart(filePath: String, key: String, mimeType: String, index: Int, count: Int) {}

        override fun onUploadProgress(filePath: String, key: String, index: Int, progress: Int) {}

        override fun onUploadSuccess(filePath: String, key: String, index: Int, count: Int, uploadedBytes: Long, totalBytes: Long) {
            val post = pendingPosts[filePath] ?: return
            if (index == count - 1) {
                publish(filePath, post)
            }
        }

        override fun onUploadCancel(filePath: String) {
            fail(filePath, null)
        }

        override fun onUploadFailed(filePath: String, key: String, index: Int, count: Int, message: String) {
            fail(filePath, message)
        }
    }

    init {
        uploadFileInteractor.getCallback().add(uploadListener)
    }

    fun publish(jobId: String, post: PublishPostBean) = GlobalScope.launch {
        repository.publishPost(post).collect { result ->
            if (result.isSuccess && result.data != null) {
                callback.post(ArticleDetailLoadedAction(jobId, result, this@PostPublisher) as (ArticleActionListener) -> Unit)
            } else {
                fail(jobId, result.message)
            }
        }
    }

    private fun fail(jobId: String, message: String?) {
        if (pendingPosts.remove(jobId) != null) {
            callback.post(ArticleDetailErrorAction(jobId, DataResult.error<ArticleDetailBean>(message)) as (ArticleActionListener) -> Unit)
        }
    }
}
