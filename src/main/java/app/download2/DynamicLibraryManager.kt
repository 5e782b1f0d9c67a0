/*
 * Chooses which copy of a zipped native library to install by comparing a locally saved record
 * with remotely fetched info. fetchConfig delegates to loadLibrary, which does the following in
 * order. It reads the record from infoFile and lets a subclass adjust it through checkLocalInfo.
 * It asks fetchRemoteInfo for online info. It then downloads and installs through the inherited
 * downloadToFile and verifyAndInstall. After a successful online install, saveLocalInfo rewrites
 * infoFile so a later run can fall back to that zip.
 */
package app.download2

import com.meta.box.BuildConfig
import app.util2.GsonHolder
import torravel.LoadResult
import timber.log.Timber
import java.io.File

/**
 * [DynamicLibraryManager]负责管理动态库：
 * - 获取动态库：检查本地动态库信息、获取在线动态库信息
 * - 下载 & 解压 & 安装
 */
abstract class DynamicLibraryManager(libraryName: String, protected val baseDir: File) :
    ZipLibraryLoader(libraryName, DynamicLibraryManager::class.java.classLoader!!) {

    override suspend fun fetchConfig(): LoadResult {
        return loadLibrary()
    }

    /**
     * JSON record of the last successfully installed online version; loadLibrary reads it and
     * saveLocalInfo writes it.
     */
    protected val infoFile = File(baseDir, "dlp.info")

    abstract suspend fun fetchRemoteInfo(local: LocalDynamicLibraryVersionInfo?): OnlineDynamicLibraryVersionInfo?
    open fun checkLocalInfo(info: LocalDynamicLibraryVersionInfo?): LocalDynamicLibraryVersionInfo? {
        return info
    }

    /**
     * The second LoadResult value marks the source: 1 for a fresh online install, 2 for local
     * only, 3 for local after a failed online attempt.
     */
    private suspend fun loadLibrary(): LoadResult {
        val localDynamicLibraryVersionInfo = if (infoFile.exists()) {
            // A missing, unreadable or malformed record is treated as no local info rather than as
            // an error.
            kotlin.runCatching {
                GsonHolder.GSON.fromJson(
                    infoFile.readText(),
                    LocalDynamicLibraryVersionInfo::class.java
                )
            }.getOrNull()
        } else {
            null
        }.let { checkLocalInfo(it) }

        val onlineDynamicLibraryVersionInfo =
            kotlin.runCatching { fetchRemoteInfo(localDynamicLibraryVersionInfo) }
                .onFailure { Timber.e(it, "Fetch online dynamic library info failed") }
                .getOrNull()

        if (localDynamicLibraryVersionInfo != null) {
            Timber.Forest.i("Local dynamic library info: version:%s  zipFile:%s",
                localDynamicLibraryVersionInfo.versionCode,
                localDynamicLibraryVersionInfo.zipFilePath)
        } else {
            Timber.i("Local dynamic library info is null")
        }
        if (onlineDynamicLibraryVersionInfo != null) {
            Timber.Forest.i("Online dynamic library info: version:%s zipUrl:%s",
                onlineDynamicLibraryVersionInfo.versionCode,
                onlineDynamicLibraryVersionInfo.zipUrl)
        } else {
            Timber.i("Online dynamic library info is null")
        }
        // With only one source available, its errors propagate, since there is nothing to fall
        // back to.
        if (onlineDynamicLibraryVersionInfo == null || localDynamicLibraryVersionInfo == null) {
            if (onlineDynamicLibraryVersionInfo != null) {
                val file = downloadToFile(
                    onlineDynamicLibraryVersionInfo.zipUrl,
                    getZipFile(onlineDynamicLibraryVersionInfo)
                )
                val installedLibrary =
                    verifyAndInstall(file)
                // Saved only after installation succeeds, so the record never points to a zip that
                // failed verification.
                saveLocalInfo(onlineDynamicLibraryVersionInfo)
                return LoadResult(installedLibrary, 1)
            }
            if (localDynamicLibraryVersionInfo != null) {
                val installedLibrary = verifyAndInstall(File(localDynamicLibraryVersionInfo.zipFilePath))
                return LoadResult(installedLibrary, 2)
            }
            throw IllegalStateException("Both the online and local dynamic libraries are null")
        } else {
            // Both sources known: online is preferred, and any failure in download, verification
            // or install falls back to the recorded zip.
            return kotlin
                .runCatching {
                    val file = downloadToFile(
                        onlineDynamicLibraryVersionInfo.zipUrl,
                        getZipFile(onlineDynamicLibraryVersionInfo)
                    )
                    val installedLibrary =
                        verifyAndInstall(file)
                    saveLocalInfo(onlineDynamicLibraryVersionInfo)
                    LoadResult(installedLibrary, 1)
                }
                .getOrElse {
                    Timber.e(it, "Online dynamic library install failed,Try to install fom local")
                    val installedLibrary = verifyAndInstall(
                        File(localDynamicLibraryVersionInfo.zipFilePath)
                    )
                    LoadResult(installedLibrary, 3)
                }
        }
    }


    /**
     * Each version gets its own folder, e.g. versionCode 12 gives baseDir/12/dlp.zip, so a new
     * version does not overwrite the previous zip.
     */
    fun getZipFile(info: OnlineDynamicLibraryVersionInfo): File {
        val localDir = File(baseDir, info.versionCode.toString())
        return File(localDir, "dlp.zip")
    }

    fun saveLocalInfo(info: OnlineDynamicLibraryVersionInfo) {
        // Stores the app's build version code alongside the library version and the absolute zip
        // path.
        val local = LocalDynamicLibraryVersionInfo(
            BuildConfig.META_VERSION_CODE,
            info.versionCode,
            getZipFile(info).absolutePath
        )
        infoFile.writeText(GsonHolder.GSON.toJson(local))
    }
}
