package app.interactor

import apiserver.AppServices
import com.meta.box.BuildConfig
import app.upload.UploadListener
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J31: feedback attachments go up through OSS: each file is signed at the API, then its bytes are PUT under the bucket with that signature. */
@RunWith(RobolectricTestRunner::class)
class UploadFileInteractorTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aSignedFileIsPutUnderTheDefaultBucketAndARefusedSignatureThrows() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val server = api.server
        val interactor = UploadFileInteractor(app, AppServices.start().get())
        val file = File(app.cacheDir, "shot.gif").apply { writeBytes(byteArrayOf(71, 73, 70, 56, 1, 2, 3)) }

        val urls = interactor.uploadFiles(app, listOf(file.path), null) // feedback passes no bucket
        val (path, bytes) = server.state.uploads.entries.single()
        val key = path.removePrefix("metaapp-user/")
        assertTrue(key, key.startsWith("upload/image/") && key.endsWith(".gif"))
        assertArrayEquals(file.readBytes(), bytes)
        assertTrue(urls.single().startsWith(BuildConfig.BASE_URL + path))

        server.route("GET", "oss/v1/ali/signature/query") { server.fail(500, "签名失败") }
        assertThrows(IllegalStateException::class.java) { runBlocking { interactor.uploadFiles(app, listOf(file.path), null) } }
        assertEquals(1, server.state.uploads.size)
    }

    @Test
    fun aBatchInTheBackgroundReportsEachStoredFileAndSendsTheNext() {
        val app = RuntimeEnvironment.getApplication()
        val server = api.server
        server.route("GET", "oss/v1/ali/signature/query") { server.ok(mapOf("authorization" to "OSS key:sig", "date" to "Wed, 16 Dec 2026 20:00:00 GMT")) }
        server.route("PUT", "community/*") { MockResponse().setResponseCode(200) }
        val interactor = UploadFileInteractor(app, AppServices.start().get())
        val stored = mutableListOf<String>()
        interactor.getCallback().add(object : UploadListener {
            override fun onUploadStart(filePath: String, key: String, mimeType: String, index: Int, count: Int) {}
            override fun onUploadCancel(filePath: String) {}
            override fun onUploadProgress(filePath: String, key: String, index: Int, progress: Int) {}
            override fun onUploadSuccess(filePath: String, key: String, index: Int, count: Int, uploadedBytes: Long, totalBytes: Long) { stored += key }
            override fun onUploadFailed(filePath: String, key: String, index: Int, count: Int, message: String) { stored += "failed: $message" }
        })
        val files = listOf("a.gif", "b.gif").map { File(app.cacheDir, it).apply { writeBytes(byteArrayOf(71, 73, 70)) }.path }

        runBlocking { interactor.uploadFilesAsync(app, "post-1", files, "community", null) }
        AppServices.await { stored.takeIf { it.size == 2 } }
        assertTrue(stored.toString(), stored.all { it.startsWith("nullupload/image/") && it.endsWith(".gif") }) // no host is set for this bucket
    }

    @Test
    fun theUrlReturnedIsWhereTheFileWasPut() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val interactor = UploadFileInteractor(app, AppServices.start().get())
        val file = File(app.cacheDir, "note.gif").apply { writeBytes(byteArrayOf(71, 73, 70, 56)) }

        val urls = interactor.uploadFiles(app, listOf(file.path), null)
        assertEquals(listOf(BuildConfig.BASE_URL + api.server.state.uploads.keys.single()), urls)
    }
}
