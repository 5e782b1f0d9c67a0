// Stand-in for the app's HTTP API and its file store (see ApiServer): the upload signature the OSS
// client sends, and the files PUT with it into the app's buckets (UploadFileInteractor.hostUrls),
// kept in ServerState.uploads and served back at the same address.
package apiserver

import com.meta.box.data.model.UploadTokenResult
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

object OssRoutes : ApiArea {
    private val buckets = listOf("metaapp-user", "metaapp-community")
    private val secret = javax.crypto.spec.SecretKeySpec(java.util.UUID.randomUUID().toString().toByteArray(), "HmacSHA1")

    override fun register(server: ApiServer) = with(server) {
        // Signs the string to sign (content); the authorization is good for the PUTs it signs.
        route("GET", "oss/v1/ali/signature/query") { call ->
            val content = call.param("content") ?: return@route fail(400, "缺少签名内容")
            val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(secret) }
            val authorization = "OSS stand-in:" + java.util.Base64.getEncoder().encodeToString(mac.doFinal(content.toByteArray()))
            val date = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC))
            ok(UploadTokenResult(authorization.also { state.ossSigned += it }, date))
        }
        for (bucket in buckets) {
            route("PUT", "$bucket/*") { call ->
                if (call.request.getHeader("Authorization")?.let { it in state.ossSigned } != true) return@route MockResponse().setResponseCode(403)
                state.uploads[call.request.requestUrl!!.encodedPath.removePrefix("/")] = call.request.body.clone().readByteArray()
                MockResponse().setResponseCode(200)
            }
            route("GET", "$bucket/*") { call ->
                state.uploads[call.request.requestUrl!!.encodedPath.removePrefix("/")]?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
            }
        }
    }
}
