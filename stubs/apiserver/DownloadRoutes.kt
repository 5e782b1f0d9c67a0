// Stand-in for the game CDN (see ApiServer): serves game packages as files, whole or by byte range
// (206), as a CDN answers the downloader's size probe and its range requests.
package apiserver

import okhttp3.mockwebserver.MockResponse
import okio.Buffer

object DownloadRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        state.files.forEach { (path, bytes) -> serveFile(path, bytes) }
    }

    /** GET path answers [bytes]; a "Range: bytes=a-b" request gets just that part. */
    fun ApiServer.serveFile(path: String, bytes: ByteArray) {
        state.files[path] = bytes
        route("GET", path) { call ->
            val range = call.request.getHeader("Range")?.removePrefix("bytes=")?.split("-")
            if (range == null) {
                MockResponse().setResponseCode(200).setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(Buffer().write(bytes))
            } else {
                val from = range[0].toInt()
                val to = range.getOrNull(1)?.takeIf { it.isNotEmpty() }?.toInt()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
                MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $from-$to/${bytes.size}")
                    .setBody(Buffer().write(bytes, from, to - from + 1))
            }
        }
    }
}
