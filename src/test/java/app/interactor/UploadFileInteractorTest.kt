package app.interactor

import apiserver.AppServices
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
        val puts = mutableListOf<RecordedRequest>()
        val server = api.server
        server.route("GET", "oss/v1/ali/signature/query") { server.ok(mapOf("authorization" to "OSS key:" + it.query("content"), "date" to "Wed, 16 Dec 2026 20:00:00 GMT")) }
        server.route("PUT", "example-user/*") { puts += it.request; MockResponse().setResponseCode(200) }
        val interactor = UploadFileInteractor(app, AppServices.start().get())
        val file = File(app.cacheDir, "shot.gif").apply { writeBytes(byteArrayOf(71, 73, 70, 56, 1, 2, 3)) }

        val urls = interactor.uploadFiles(app, listOf(file.path), null) // feedback passes no bucket
        val put = puts.single()
        val key = put.path!!.removePrefix("/example-user/")
        assertTrue(key, key.startsWith("upload/image/") && key.endsWith(".gif"))
        assertArrayEquals(file.readBytes(), put.body.readByteArray())
        assertEquals("Wed, 16 Dec 2026 20:00:00 GMT", put.getHeader("Date")) // the token's date, not the device's
        assertTrue(put.getHeader("Authorization")!!.startsWith("OSS key:PUT"))
        assertTrue(urls.single().contains(key))

        server.route("GET", "oss/v1/ali/signature/query") { server.fail(500, "签名失败") }
        assertThrows(IllegalStateException::class.java) { runBlocking { interactor.uploadFiles(app, listOf(file.path), null) } }
        assertEquals(1, puts.size)
    }
}
