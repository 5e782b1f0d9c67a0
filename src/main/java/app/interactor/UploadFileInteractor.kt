/*
 * Uploads local files to object storage in two ways: uploadFiles compresses, signs and puts each
 * file in turn and returns their public URLs, while uploadFilesAsync starts a chain that sends one
 * file at a time and reports progress, success and failure to the listeners in callback. For each
 * file, a signature built from content type, date, bucket and key is sent to getFileUploadToken.
 * The returned token then configures a new OSS client for that file. The async chain shares
 * pendingFiles and allCount: uploadFilesAsync sets both, and onFileUploaded drops the stored head
 * and starts the next file. Starting a second batch before the first ends overwrites that state.
 */
package app.interactor

import android.app.Application
import android.content.Context
import api.MetaApiService
import app.upload.OssUploadHelper
import app.upload.UploadListener
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.meta.box.BuildConfig
import com.meta.box.data.model.OssUploadFile
import com.meta.box.data.model.UploadTokenResult
import com.meta.box.ui.view.richeditor.model.VideoBean
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatch
import com.meta.box.util.extension.dispatchOnMainThread
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URLEncoder
import kotlin.properties.Delegates

class UploadFileInteractor(
    private val metaApp: Application,
    private val repository: MetaApiService
) {
    /**
     * Listeners obtained through getCallback receive every progress, success, failure and cancel
     * event of the async batch.
     */
    private val callback = LifecycleCallback<UploadListener>()
    /**
     * Resolved lazily through Koin; the current user's uuid, or an empty string, goes into the
     * built upload files.
     */
    private val userInfoLazy = inject<AccountInteractor>(AccountInteractor::class.java)
    /**
     * init sets this to 0, so the notNull delegate never throws on read; used to turn the
     * remaining list size into a 1-based file index.
     */
    var allCount: Int by Delegates.notNull() // 需要上传的总文件个数
        private set
    /**
     * The head is the file in flight; onFileUploaded drops it after each stored file.
     */
    private var pendingFiles: List<OssUploadFile>? = null // 等待上传的文件
    private val hostUrls = HashMap<String, String>()

    init {
        allCount = 0
        // Example: bucket "metaapp-user" with key k yields BASE_URL + "metaapp-user/" + k.
        hostUrls["metaapp-user"] = BuildConfig.BASE_URL + "metaapp-user/"
        hostUrls["metaapp-community"] = BuildConfig.BASE_URL + "metaapp-community/"
    }

    /**
     * A new client is built for every file, with credentials from that file's token; with no
     * retries, one failed request fails the file.
     */
    private fun createOssClient(context: Context, uploadToken: UploadTokenResult): OSS {
        val credentialProvider = UploadTokenSigner(uploadToken)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 0 // 失败后最大重试次数
        return OSSClient(
            context,
            BuildConfig.BASE_URL,
            credentialProvider,
            conf
        )
    }

    fun getCallback(): LifecycleCallback<UploadListener> {
        return callback
    }

    /**
     * Throws IllegalStateException when compression gives no file, the signature request fails,
     * the token is null or the put does not return HTTP 200; otherwise returns the public URL.
     */
    suspend fun uploadFile(
        context: Context,
        info: OssUploadFile
    ): String {
        val compressedFile =
            OssUploadHelper.instance.compressVideo(metaApp, info)
                ?: throw IllegalStateException("上传的文件为空")
        Timber.Forest.d("阿里云object%s", info.key)
        val contentType = info.mimeType
        // Only the signature uses this date; the request's Date header takes the date carried in
        // the returned token.
        val date = DateUtil.currentFixedSkewedTimeInRFC822Format()
        val bucketName = info.bucketName
        val objectKey = info.key
        val signature = OssUploadHelper.instance.buildOssSignature(
            contentType, date, bucketName, objectKey
        )
        // The signature is URL-encoded as UTF-8 before it is sent to fetch the token.
        val responseFile = repository.getFileUploadToken(
            URLEncoder.encode(
                signature, "UTF-8"
            )
        )
        if (!responseFile.isSuccess) { //获取签名出错了
            throw IllegalStateException("获取签名出错了")
        } else {
            val uploadToken = responseFile.data ?: throw IllegalStateException("${info.filePath}上传出错了")
            val request = PutObjectRequest(
                info.bucketName, info.key, compressedFile.absolutePath
            ).apply {
                metadata = ObjectMetadata().apply {
                    setHeader("Date", uploadToken.date)
                }
            }
            // putObject returns only after the upload ends, so the status code is final here.
            val result = createOssClient(context, uploadToken).putObject(request)
            val statusCode = result.statusCode
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("Failed to upload file $compressedFile with http status code $statusCode")
            }
            return hostUrls[request.bucketName] + request.objectKey
        }
    }

    /**
     * Reads files[0], so the list must not be empty.
     */
    private suspend fun uploadFile(
        context: Context,
        files: List<OssUploadFile>,
        path: String,
    ) {
        val uploadFile = files[0]
        // 第几个上传的文件
        var index = if (allCount == files.size) {
            1
        } else {
            allCount - files.size + 1
        }

        val compressedFile =
            OssUploadHelper.instance.compressVideo(metaApp, uploadFile)
        // Each failure path reports and returns without changing pendingFiles, so the rest of the
        // batch is not sent.
        if (compressedFile == null) {
            callback.dispatch {
                onUploadFailed(
                    path,
                    uploadFile.filePath,
                    allCount,
                    index,
                    "上传文件为空"
                )
            }
            return
        }
        Timber.Forest.d("阿里云object%s", uploadFile.key)

        val contentType = uploadFile.mimeType
        val date = DateUtil.currentFixedSkewedTimeInRFC822Format()
        val bucketName = uploadFile.bucketName
        val objectKey = uploadFile.key

        val signature = OssUploadHelper.instance.buildOssSignature(
            contentType, date, bucketName, objectKey
        )
        val responseFile = repository.getFileUploadToken(
            URLEncoder.encode(
                signature, "UTF-8"
            )
        )

        if (!responseFile.isSuccess) { //获取签名出错了
            val errMsg = "获取签名出错了"
            callback.dispatch {
                onUploadFailed(
                    path,
                    uploadFile.filePath,
                    allCount,
                    index,
                    errMsg
                )
            }
            return
        }

        val uploadToken = responseFile.data
        if (uploadToken == null) {
            callback.dispatch {
                onUploadFailed(
                    path,
                    uploadFile.filePath,
                    allCount,
                    index,
                    "上传出错了"
                )
            }
            return
        }
        // Progress is first reported before the put starts, with the compressed file's path.
        callback.dispatch {
            onUploadProgress(
                path,
                compressedFile.absolutePath,
                allCount,
                index
            )
        }
        // A snapshot of allCount is passed to both callbacks, so their count stays the same even
        // if a new batch changes allCount.
        val count = allCount
        val put = PutObjectRequest(
            uploadFile.bucketName,
            uploadFile.key,
            compressedFile.absolutePath
        ).apply {
            metadata = ObjectMetadata().apply {
                setHeader("Date", uploadToken.date)
            }
            progressCallback = UploadProgressCallback(
                interactor = this@UploadFileInteractor,
                path = path,
                compressedFile = compressedFile,
                allCount = count,
                index = index
            )
        }

        // The put runs in the background, and this method returns before the file is stored.
        createOssClient(context, uploadToken).asyncPutObject(
            put, OssUploadCallback(
                uploadFile,
                this,
                context,
                path,
                count,
                index
            )
        )


    }


    /**
     * Returns the URLs in the same order as the input paths; null or empty input gives an empty
     * list, and the first failing file throws and stops the rest.
     */
    suspend fun uploadFiles(
        context: Context, uploadFiles: List<String>?,
        type: String?
    ): List<String> {
        if (uploadFiles.isNullOrEmpty()) {
            return emptyList()
        }
        val userInfo = userInfoLazy.value.userInfo.value
        val objectKeys = OssUploadHelper.instance.buildUploadFiles(
            uploadFiles, type, userInfo?.uuid ?: "",
            null
        ).map {
            // map runs inline, so each suspend upload finishes before the next file starts.
            uploadFile(context, it)
        }
        return objectKeys.toList()
    }


    /**
     * One file of the batch under path is stored: reports where it now is, then sends the next
     * pending file.
     */
    internal suspend fun onFileUploaded(context: Context, request: PutObjectRequest, path: String, count: Int, index: Int) {
        // The size is read from the compressed file that was sent and passed as both size
        // arguments.
        val url = hostUrls[request.bucketName] + request.objectKey
        val size = java.io.File(request.uploadFilePath).length()
        callback.dispatchOnMainThread { onUploadSuccess(path, url, index, count, size, size) }
        // Stays null when no batch was started; otherwise the stored head is removed.
        val rest = pendingFiles?.drop(1)
        pendingFiles = rest
        // Each stored file starts the next one, until the list is empty.
        if (!rest.isNullOrEmpty()) {
            uploadFile(context, rest, path)
        }
    }

    /**
     * Null or empty input only reports onUploadCancel for path.
     */
    suspend fun uploadFilesAsync(
        context: Context, path: String,
        uploadFiles: List<String>?, type: String,
        keyMap: HashMap<String, ArrayList<VideoBean>>?
    ) {
        if (uploadFiles.isNullOrEmpty()) {
            callback.dispatch {
                onUploadCancel(path)
            }
            return
        }
        val userInfo = userInfoLazy.value.userInfo.value
        val files = OssUploadHelper.instance.buildUploadFiles(
            uploadFiles, type, userInfo?.uuid ?: "",
            keyMap
        ).toMutableList()
        // The shared state is set before the first file starts, so the index and the next-file
        // step see this batch.
        pendingFiles = files
        allCount = files.size
        pendingFiles?.let {
            uploadFile(context, it, path)
        }
    }
}
