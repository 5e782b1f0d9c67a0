/*
 * Provides the download, extraction, verification and native-path installation steps that
 * subclasses chain together. downloadToFile suspends while an asynchronous download runs through a
 * shared queue. verifyAndInstall first extracts the zip via extractLibrary, which either reuses or
 * rebuilds the _extracted folder and checks it with verifyExtracted against describe.json. It then
 * prepends each library folder to the native search path of the classLoader given at construction,
 * which is the loader every patch modifies.
 */
package app.download2

import android.os.Build
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import app.util2.FileMd5Task
import app.util2.GsonHolder
import app.util2.NativeDirPatcher
import app.util2.NativePathElementsPatcher
import app.util2.NativePathPatcherV23
import app.util2.ZipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.nio.charset.StandardCharsets

/**
 * [ZipLibraryLoader] 处理库：
 * - 下载
 * - 解压
 * - 校验
 * - 安装
 */
abstract class ZipLibraryLoader(
    private val libraryName: String,
    private val classLoader: ClassLoader
) : ConfigSource {

    override fun getName(): String {
        return libraryName
    }

    /**
     * One queue per loader instance; each download is registered in it under the target file name.
     */
    private val downloadQueue = DownloaderFactory.newQueue()

    /**
     * 异步下载文件
     * @param url 下载url
     * @param file 下载到的文件
     */
    open suspend fun downloadToFile(url: String, file: File): File {
        // The continuation is handed to DownloadCallback together with the file and url, and the
        // coroutine stays suspended until it is resumed or cancelled.
        return suspendCancellableCoroutine {
            DownloaderFactory.newDownloadTaskBuilder()
                .saveFile(file)
                .whenComplete(DownloadCallback(it, file, url))
                .setQueue(downloadQueue, file.name, 0, 0)
                .url(url)
                .threadCount(3)
                .build()
                .startAsync()
        }
    }

    /**
     * 加载文件并解压到同目录下的 *_extracted 目录
     * @param zipFile 压缩包文件
     */
    private suspend fun extractLibrary(zipFile: File): List<String> {
        if (!zipFile.exists()) {
            throw FileNotFoundException(zipFile.absolutePath)
        }
        // For baseDir/12/dlp.zip this gives baseDir/12/dlp_extracted.
        val extractPath = File(zipFile.parent, "${zipFile.nameWithoutExtension}_extracted")
        // A previously extracted folder that still passes verification is reused, skipping the
        // unzip.
        try {
            return verifyExtracted(extractPath)
        } catch (e: Exception) {
            // 已解压的文件校验失败，重新解压
        }

        // Stale or partial output is cleared first; a failed delete is ignored and the unzip
        // proceeds.
        kotlin.runCatching {
            extractPath.deleteRecursively()
        }
        val unzipper = ZipUtils.FileUnzipper(zipFile)
        unzipper.unzip(extractPath)
        // If the fresh extraction still fails verification, the exception propagates to the
        // caller.
        return verifyExtracted(extractPath)
    }

    /**
     * 解压并校验文件，再把库所在目录加入 classLoader 的 native 库路径
     * @param file 压缩包文件
     */
    suspend fun verifyAndInstall(file: File): List<String> {
        val result = extractLibrary(file)
        // Several libraries in one folder yield that folder once; comparing canonical paths
        // catches duplicates that differ only in spelling, such as dir/./ versus dir/.
        val libFolders = result.map { File(it).parentFile }
        val canonicalPaths = mutableSetOf<String>()
        val uniqueFolders = ArrayList<File>()
        for (f in libFolders) {
            if (canonicalPaths.add(f.canonicalPath)) {
                uniqueFolders.add(f)
            }
        }
        for (f in uniqueFolders) {
            if (f == null || !f.exists()) {
                Timber.Forest.w("installNativeLibraryPath, folder %s is illegal", f)
                throw FileNotFoundException("installNativeLibraryPath folder!")
            }
            val sdkInt = Build.VERSION.SDK_INT
            // On API 25 a non-zero preview SDK marks a preview of the next release, so it takes
            // the newer patch path; if reading it throws, 1 is assumed, which also picks the newer
            // path.
            val previewSdkInt = if (sdkInt == Build.VERSION_CODES.N_MR1) {
                kotlin.runCatching{
                    Build.VERSION.PREVIEW_SDK_INT
                }.getOrDefault(1)
            } else {
                0
            }
            // Newest strategy first, falling back one level on failure; an error from the fallback
            // itself is not caught and aborts installation.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || previewSdkInt != 0) {
                //android8.0
                try {
                    NativePathElementsPatcher.prependNativeLibraryPath(classLoader, f)
                } catch (e: Throwable) {
                    Timber.Forest.w("installNativeLibraryPath, v25 fail, sdk: %d, error: %s, try to fallback to V23",
                        Build.VERSION.SDK_INT, e.message)
                    NativePathPatcherV23.prependNativeLibraryPath(classLoader, f)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //android 6 & 7
                try {
                    NativePathPatcherV23.prependNativeLibraryPath(classLoader, f)
                } catch (e: Throwable) {
                    Timber.Forest.w("installNativeLibraryPath, v23 fail, sdk: %d, error: %s, try to fallback to V14",
                        Build.VERSION.SDK_INT, e.message)
                    NativeDirPatcher.prependNativeLibraryDir(classLoader, f)
                }
            } else {
                //android 4 & 5
                NativeDirPatcher.prependNativeLibraryDir(classLoader, f)
            }
        }
        // Returns absolute paths of the verified library files in priority order.
        return result
    }

    /**
     * 校验解压后的文件
     * @param extractedDir 解压后的文件目录
     */
    suspend fun verifyExtracted(extractedDir: File): List<String> {
        if (!extractedDir.exists()) {
            throw java.io.FileNotFoundException("Extracted directory $extractedDir not found ")
        }
        val config = File(extractedDir, "describe.json")
        if (!config.exists()) {
            throw java.io.FileNotFoundException("Config file describe.json not found in $extractedDir")
        }
        // describe.json lists each library's file name, expected md5 and priority.
        val configInfo =
            GsonHolder.GSON.fromJson(config.readText(StandardCharsets.UTF_8), DynamicLibraryLoadConfig::class.java)
        // Checked in ascending priority order, so the returned list follows the same order.
        val libraries = configInfo.libraries.sortedWith(PriorityComparator())
        val canInstalledLibrary = mutableListOf<String>()
        for (library in libraries) {
            val libFile = File(extractedDir, library.name)
            if (!libFile.exists()) {
                throw java.lang.Exception("Library ${library.name} not found in $extractedDir  ")
            }
            // Hashing runs on the IO dispatcher; both hashes are lowercased so hex letter case
            // does not affect the comparison.
            val hash = withContext(Dispatchers.IO) {
                FileMd5Task(libFile, null).invokeSuspend(Unit) as String?
            }?.lowercase() ?: ""
            // Any missing file or mismatch throws and rejects the whole directory, so no partial
            // list is ever returned.
            if (hash == library.md5.lowercase()) {
                canInstalledLibrary.add(libFile.absolutePath)
            } else {
                throw java.lang.Exception("Library ${library.name} md5 check failed,Local:${hash} Expected:${library.md5} ")
            }
        }
        return canInstalledLibrary
    }

    /**
     * Orders by priority ascending; equal priorities keep their listed order because sortedWith is
     * stable.
     */
    class PriorityComparator : Comparator<DynamicLibrary> {
        override fun compare(o1: DynamicLibrary, o2: DynamicLibrary): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }
}
