/*
 * Finds, downloads and starts editor game projects from a Fragment, and reports each launch step
 * to an EditorLaunchListener. A launch first reports "checking" and then passes through
 * commonStartGame, which stops a second launch while one is under way and installs the engine if
 * it is not ready. The launch then hands off to StartLocalGame or StartUgcGame. onLaunchEnd clears
 * the shared launching and checking flags. The companion object reads project config files and
 * lists local projects, newest first.
 */
package app.editor

import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.download.DownloadPaths
import app.kv.DataStores
import app.metaverse.MetaVerseLaunchGameInteractor
import app.util2.DownloadCallback
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.editor.EditorConfigJsonEntity
import com.meta.box.data.model.editor.EditorTemplate
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.metaverse.MetaVerseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import java.io.File
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.security.MessageDigest
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean

class EditorGameLaunchHelper(
    owner: Fragment,
    private val launchCallback: EditorLaunchListener,
    internal val downloadInteractor: GameDownloaderInteractor,
    private val metaVerseViewModel: MetaVerseViewModel
) {
    private val mFragment = owner
    /**
     * Taken from the global Koin container, so Koin must be started before this helper is built.
     */
    internal val launchService: MetaVerseLaunchGameInteractor = GlobalContext.get().get()

    /**
     * Set by commonStartGame and cleared only by onLaunchEnd, so every launch path must end there
     * or later launches are refused.
     */
    private val mLaunchingGame = AtomicBoolean(false)
    /**
     * Exposed as checking for the launch steps; onLaunchEnd resets it together with the launching
     * flag.
     */
    private val mCheckIng = AtomicBoolean(false)

    /** The screen that launches, and the flag of a launch check under way, for the launch steps. */
    val fragment: Fragment get() = mFragment
    internal val checking: AtomicBoolean get() = mCheckIng
    internal val dataService: DataStores = GlobalContext.get().get()

    suspend fun downloadIfNeeded(
        template: EditorTemplate,
        callback: (File?) -> Unit
    ) {
        // A template without fileUrl throws here, before any hashing or download.
        val projectManager = template.fileUrl!!
        val zipUrl = projectManager.zipUrl
        // MD5 of the zip url, in lowercase hex, names the downloaded file
        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        var zipFileName: String? = null
        try {
            val bytes = zipUrl.toByteArray(StandardCharsets.UTF_8)
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            val hash = digest.digest()
            val chars = CharArray(hash.size * 2)
            var index = 0
            for (b in hash) {
                // Each byte gives two hex chars, high nibble first. For example, byte 0xA7 is the
                // int -89; ushr 4 and 0xf gives 0xA ('a'), and 0xf alone gives 7, so "a7". The 16
                // MD5 bytes give 32 chars.
                chars[index++] = hexDigits[b.toInt() ushr 4 and 0xf]
                chars[index++] = hexDigits[b.toInt() and 0xf]
            }
            zipFileName = String(chars)
        } catch (e: Exception) {
            // the name stays null
        }
        val zipFilePath = File(DownloadPaths.zipTemplateDir, zipFileName)
        val unzipDir = DownloadPaths.unzipTemplateDir
        // The unzipped project folder has the same hashed name as the zip, and
        // needDownloadOrUpdate looks for its config inside it.
        val unzipFile = File(unzipDir, zipFilePath.name)

        // If the folder's config already carries this template version, the existing folder is
        // returned at once with no network call.
        if (needDownloadOrUpdate(template.version, unzipFile)) {
            runCatching {
                val url = projectManager.zipUrl

                val downloadTask = ProjectDownloadCallback(
                    this,
                    zipFilePath,
                    unzipFile,
                    template,
                    callback
                )

                // enqueue is asynchronous, so the result reaches callback later through
                // DownloadCallback and ProjectDownloadCallback. runCatching only catches errors
                // raised while building or queuing the request, such as an invalid URL.
                OkHttpClient().newCall(
                    Request.Builder()
                        .url(url)
                        .get()
                        .build()
                ).enqueue(DownloadCallback(downloadTask, zipFilePath))
            }.onFailure {
                // The caller gets null for a download that could not even be started.
                callback(null)
                timber.log.Timber.Forest.e("下载失败 $it")
            }
        } else {
            callback(unzipFile)
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so the launch steps that read it must
     * run while the screen is alive.
     */
    private val context: Context get() = mFragment.requireContext()

    /**
     * 校验
     */
    fun callBackOnCheck(data: MetaAppInfoEntity?, id: Long?, packageName: String?) {
        // viewLifecycleOwner throws when the fragment has no view. The listener is called on the
        // main thread and is cancelled when the view is destroyed.
        mFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            launchCallback.onLaunchingGame(data, id, packageName)
        }
    }

    fun commonStartGame(callback: (Boolean, String?) -> Unit) {
        // A second call while a launch is running is rejected at once with success false.
        if (mLaunchingGame.get()) {
            callback(false, "已经在启动了")
            return
        }
        mLaunchingGame.set(true)
        mFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The interactor's Boolean is read on the IO dispatcher as "engine ready".
            val isReady = withContext(Dispatchers.IO) {
                launchService.reportSimpleEvent(context, "", "")
            }
            if (isReady) {
                callback(true, null)
            } else {
                val resultHandler: (Boolean) -> Unit = {
                    if (it) {
                        // On engine success, the original callback is run through
                        // StartGameCallbackInvoker in a new main coroutine.
                        @Suppress("UNCHECKED_CAST")
                        mFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = StartGameCallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        callback(false, "引擎下载失败")
                    }
                }
                metaVerseViewModel.download(null)
                // Old observers are removed first so that a repeated launch does not stack several
                // handlers on the same LiveData.
                metaVerseViewModel.available.removeObservers(mFragment.viewLifecycleOwner)
                metaVerseViewModel.available.observe(
                    mFragment.viewLifecycleOwner,
                    Observer { resultHandler(it.second) }
                )
            }
        }
    }

    suspend fun needDownloadOrUpdate(version: String?, file: File): Boolean {
        return runCatching {
            // An unreadable or missing config counts as "needs download". Two null versions
            // compare equal, which means no download.
            readConfigJson(File(file, "editor_config_json.txt")).version != version
        }.getOrElse { true }
    }

    /**
     * 启动完成
     */
    fun onLaunchEnd(
        data: MetaAppInfoEntity?,
        id: Long?,
        packageName: String?,
        errorMassage: String?,
        canLaunch: Boolean
    ) {
        // Both flags are cleared before the listener is notified, so the listener may start a new
        // launch right away.
        mLaunchingGame.set(false)
        mCheckIng.set(false)
        mFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            launchCallback.onLaunchGame(
                data, id, packageName,
                errorMassage, canLaunch
            )
        }
    }

    fun launchGame(gameId: String?, packageName: String?, gameName: String?) {
        callBackOnCheck(null, null, packageName)
        // A missing id or package name ends the launch as failed. This still clears the flags that
        // commonStartGame would otherwise hold.
        if (gameId.isNullOrEmpty() || packageName.isNullOrEmpty()) {
            onLaunchEnd(null, null, packageName, "获取信息失败", false)
            return
        }
        commonStartGame { enable, msg ->
            if (enable) {
                mFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    StartLocalGame(this@EditorGameLaunchHelper, gameId, packageName, gameName.orEmpty()).run()
                }

                // Success is reported as soon as the StartLocalGame coroutine is posted, not when
                // it finishes.
                onLaunchEnd(null, null, packageName, null, true)
            } else {
                onLaunchEnd(null, null, packageName, msg, false)
            }
        }
    }

    fun launchByPackageName(ugcId: Long, packageName: String?) {
        callBackOnCheck(null, ugcId, null)
        if (packageName.isNullOrEmpty()) {
            onLaunchEnd(null, ugcId, null, "包名不能为空", false)
        } else {
            // This path reports the end here only on failure.
            commonStartGame { enable, msg ->
                if (enable) {
                    mFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        StartUgcGame(this@EditorGameLaunchHelper, ugcId, packageName).run()
                    }
                } else {
                    onLaunchEnd(null, ugcId, null, msg, false)
                }
            }
        }
    }

    companion object {
        /** downloadIfNeeded for its coroutine frame (DownloadProjectFileContinuation); no template, no download. */
        @JvmStatic
        suspend fun downloadProjectFile(helper: EditorGameLaunchHelper, template: EditorTemplate?, callback: ((File?) -> Unit)?) {
            // With a null callback nothing happens either, so the caller hears nothing back.
            if (template != null && callback != null) helper.downloadIfNeeded(template, callback)
        }

        private suspend fun readConfigJson(file: File): EditorConfigJsonEntity {
            return withContext(Dispatchers.IO) {
                // EditorConfigReader runs on the IO dispatcher, and its result is cast to the
                // config entity. A failed read or cast surfaces to the caller as an exception.
                EditorConfigReader(file, null).invokeSuspend(Unit) as EditorConfigJsonEntity
            }
        }

        suspend fun getAllLocalGames(): ArrayList<EditorTemplate> {
            val gameList = ArrayList<EditorTemplate>()
            // A missing project root or an unlistable directory gives an empty list rather than an
            // error.
            val rootDir = DownloadPaths.localProjectDir ?: return gameList
            val files = rootDir.listFiles() ?: return gameList
            files.filter {
                withContext(Dispatchers.IO) {
                    // Only entries that CorrectProjectFileCheck accepts are kept.
                    CorrectProjectFileCheck(it, null).invokeSuspend(Unit) as Boolean
                }
            }.sortedWith(RecentFirstComparator()).forEach { dir ->
                runCatching {
                    // Each project is read on its own inside runCatching, so one broken config is
                    // logged and skipped without losing the others.
                    val config = readConfigJson(File(dir, "editor_config_json.txt"))
                    gameList.add(
                        EditorTemplate(
                            id = config.id,
                            gid = config.gid,
                            packageName = config.packageName,
                            name = config.name,
                            icon = config.thumb,
                            path = dir.absolutePath,
                            isLocalChanged = config.isLocalChanged,
                            fileId = config.fileId,
                            checkTime = config.checkTime,
                            lastPublishTimestamp = config.lastPublishTimestamp,
                            parentId = config.parentId
                        )
                    )
                }.onFailure {
                    it.printStackTrace()
                    timber.log.Timber.Forest.e("读取文件出错 $it")
                }
            }

            return gameList
        }

        private class RecentFirstComparator : Comparator<File> {
            private fun sortKey(file: File): Long {
                // Below Android O only lastModified is available, and it is also the fallback when
                // creation time cannot be read.
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    -file.lastModified()
                } else {
                    runCatching {
                        -Files.readAttributes(
                            file.toPath(),
                            BasicFileAttributes::class.java
                        ).creationTime().toMillis()
                    }.getOrElse {
                        -file.lastModified()
                    }
                }
            }

            override fun compare(o1: File, o2: File): Int {
                // Keys are negated times, so newer sorts first. For example, times 2000 and 1000
                // give keys -2000 and -1000, and the file from 2000 comes first.
                return sortKey(o1).compareTo(sortKey(o2))
            }
        }
    }
}
