package app.interactor

import android.app.Application
import app.download2.LocalDynamicLibraryVersionInfo
import app.util2.GsonHolder
import timber.log.Timber
import torravel.DynamicLibraryPluginInteractor
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * On-device ("edge") re-ranking of the home and detail recommendation lists. The ranking model is
 * a native library that DynamicLibraryPluginInteractor installs under the RecEdge loader. Without
 * its client, requests, behaviour events and user changes are dropped and no rerank arrives.
 */
class EdgeRecManager(
    private val application: Application,
    private val dynamicLibraryPluginInteractor: DynamicLibraryPluginInteractor,
) {
    /** One scene a list is re-ranked for; [params] go with every white-listed analytics event. */
    enum class EdgeRecScene(@JvmField val sceneId: Int) {
        Home(1),
        Detail(2);

        @JvmField
        var params: Map<String, Any>? = null

        @JvmField
        var rerankListener: RerankListener? = null
    }

    /** Receives a new order: the position the re-ranked packages start at, and the packages in order. */
    interface RerankListener {
        fun rerank(pair: Pair<Int, List<String>>)
    }

    /** What the native re-ranking library offers the app. */
    interface EdgeRecClient {
        /** Event kinds whose events feed the model (and carry the scenes' params). */
        val whiteKindList: List<String>?

        fun report(sceneId: Int, edgeRecInfo: String, packages: List<String>, componentPos: Int, reqId: String, recType: Int)

        fun pushBehavior(kind: String, params: Map<String, Any?>)

        fun setUser(userId: String)
    }

    /** Every call into the native client runs on this one thread, in order. */
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()

    /** Set once the native library is loaded; that library is not part of this build, so it stays null. */
    @Volatile
    private var client: EdgeRecClient? = null

    fun getRecClient(): EdgeRecClient? = client

    fun getEdgeRecClient(): EdgeRecClient? = client

    fun getWhiteKindList(): List<String>? = client?.whiteKindList

    /** The version code of the installed RecEdge library, from its dlp.info; "" when none is installed (callers put it in params as is). */
    fun readDlpVersion(): String {
        val info = File(application.applicationInfo.dataDir, "dynamic/so/edge/dlp.info")
        if (!info.exists()) return ""
        return runCatching {
            GsonHolder.GSON.fromJson(info.readText(), LocalDynamicLibraryVersionInfo::class.java)?.versionCode?.toString()
        }.getOrNull() ?: ""
    }

    fun pushRecRequest(scene: EdgeRecScene, reportStr: String, packages: List<String>, componentPos: Int, did: String) {
        executor.execute(EdgeRecReportTask(this, scene, reportStr, ArrayList(packages), componentPos, did))
    }

    fun pushBehavior(kind: String, params: Map<String, Any?>) {
        val c = client ?: return
        executor.execute { c.pushBehavior(kind, params) }
    }

    /** A new page was loaded for [scene]: the events that follow carry a new check id. */
    fun updateCheckId(scene: EdgeRecScene) {
        scene.params = mapOf("edge_rec_check_id" to UUID.randomUUID().toString())
    }

    fun setRerankListener(scene: EdgeRecScene, listener: RerankListener?) {
        scene.rerankListener = listener
    }

    fun onUserChanged(userId: String) {
        val c = client
        if (c == null) {
            Timber.d("edge rec not loaded, user %s not passed on", userId)
            return
        }
        c.setUser(userId)
    }
}
