// Stand-in for the app's HTTP API: a small working server on this machine (okhttp's
// MockWebServer with a Dispatcher) that keeps its own data and answers the endpoints the jobs
// call, in the API's envelope {code, message, data}. BuildConfig.BASE_URL points at it.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meta.box.BuildConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import okio.buffer

/** One request as a route sees it: query, JSON or form body, and the caller's token. */
class ApiCall(val request: RecordedRequest) {
    val query: (String) -> String? = { request.requestUrl?.queryParameter(it) }
    val token: String? get() = request.getHeader("Authorization")?.takeIf { it.isNotEmpty() }

    /** The body's fields: a JSON object, or a form (a=1&b=2). */
    val body: JsonObject by lazy {
        val text = request.body.clone().let { if (request.getHeader("Content-Encoding") == "gzip") okio.GzipSource(it).buffer() else it }.readUtf8()
        when {
            text.isBlank() -> JsonObject()
            text.trimStart().startsWith("{") -> JsonParser.parseString(text).asJsonObject
            else -> JsonObject().also { form ->
                text.split("&").map { it.split("=", limit = 2) }.forEach {
                    form.addProperty(java.net.URLDecoder.decode(it[0], "UTF-8"), java.net.URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8"))
                }
            }
        }
    }

    fun param(name: String): String? = query(name) ?: body.get(name)?.takeUnless { it.isJsonNull }?.asString
}

/** The areas of the API; each registers its routes (one file per area: AuthRoutes, GameRoutes, ...). */
interface ApiArea {
    fun register(server: ApiServer)
}

class ApiServer(val state: ServerState = ServerState()) : Dispatcher() {
    private val routes = HashMap<String, (ApiCall) -> MockResponse>()
    private val server = MockWebServer()
    val gson = Gson()

    init {
        server.dispatcher = this
        listOf(
            AuthRoutes,
            GameRoutes,
            AccountRoutes,
            ConfigRoutes,
            FriendRoutes,
            DownloadRoutes,
            LockRoutes,
            UgcRoutes,
            WelfareRoutes,
            VirtualSpaceRoutes,
            ShareRoutes,
            AdRoutes,
            VideoRoutes,
            SpaceRoutes,
            RefundRoutes,
            PayRoutes,
            MgsRoutes,
            RealNameRoutes,
            SsoRoutes,
            ParentalRoutes,
            FeedbackRoutes,
            DeveloperRoutes,
            CommunityRoutes,
            ShellRoutes, CatalogueRoutes, ImRoutes, OssRoutes, PandoraRoutes,
        ).forEach { it.register(this) }
    }

    /** Adds or replaces the handler of METHOD path (path with or without its leading slash; a path ending in * takes every path it begins). */
    fun route(method: String, path: String, handler: (ApiCall) -> MockResponse) {
        routes["$method /${path.trimStart('/')}"] = handler
    }

    /** The API envelope with code 200 and the data as JSON. */
    fun ok(data: Any?): MockResponse = json(mapOf("code" to 200, "message" to "成功", "data" to data))

    /** The API envelope for a refused call (HTTP 200, as the API answers its own errors). */
    fun fail(code: Int, message: String): MockResponse = json(mapOf("code" to code, "message" to message))

    /** A body sent as is, without the envelope. */
    fun json(body: Any, status: Int = 200): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(body))

    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = "${request.method} ${request.requestUrl?.encodedPath}"
        val handler = routes[call]
            ?: routes.entries.firstOrNull { it.key.endsWith("*") && call.startsWith(it.key.dropLast(1)) }?.value
            ?: return json(mapOf("code" to 404, "message" to "接口不存在"), 404)
        return handler(ApiCall(request))
    }

    /** Listens on BuildConfig.BASE_URL's port of this machine (localhost). */
    fun start(): ApiServer = apply {
        val url = java.net.URL(BuildConfig.BASE_URL)
        server.start(InetAddress.getByName(url.host), url.port)
    }

    fun stop() = server.shutdown()

    val requestCount: Int get() = server.requestCount
}
