/*
 * Fetches, downloads, decrypts and checks the RecEdge dynamic library, using the base manager with
 * storage under dataDir/dynamic/so/edge. fetchRemoteInfo asks the injected fetcher for online
 * version info and caches it in onlineVersion. downloadToFile then decrypts the download and
 * verifies its MD5 against that cached info. The fetch and download steps each send start, success
 * and failure analytics events and rethrow errors.
 */
package app.download2

import android.content.Context
import app.analytics.Pandora
import app.analytics2.EventNames
import app.util2.AesStreamDecryptor
import app.util2.FileMd5Task
import com.meta.box.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class RecEdgeLibraryLoader(
    private val context: Context,
    private val versionFetcher: suspend (LocalDynamicLibraryVersionInfo?) -> OnlineDynamicLibraryVersionInfo?
) : DynamicLibraryManager("RecEdge", File(context.applicationInfo.dataDir, "dynamic/so/edge")) {

    /**
     * Only fetchRemoteInfo sets this, and decrypt reads its md5. If it is still null when a
     * download finishes, MD5 verification throws.
     */
    var onlineVersion: OnlineDynamicLibraryVersionInfo? = null

    /**
     * The success event carries is_new_version_found as 1 when the fetcher returned info and 0
     * when it returned null. Any exception sends the failed event with its message, or "unknown",
     * and is rethrown.
     */
    override suspend fun fetchRemoteInfo(local: LocalDynamicLibraryVersionInfo?): OnlineDynamicLibraryVersionInfo? {
        return try {
            Pandora.instance.newEvent(EventNames.eventRecEdgeDynamicLibraryRequestStart).send()
            val ret = versionFetcher.invoke(local)
            onlineVersion = ret
            val successEvent = Pandora.instance.newEvent(EventNames.eventRecEdgeDynamicLibraryRequestSuccess)
            successEvent.putParam("is_new_version_found", if (null != ret) 1 else 0)
            successEvent.send()
            ret
        } catch (e: Exception) {
            val failedEvent = Pandora.instance.newEvent(EventNames.eventRecEdgeDynamicLibraryRequestFailed)
            failedEvent.putParam("reason", e.message ?: "unknown")
            failedEvent.send()
            throw e
        }
    }

    /**
     * Errors from either the base download or decrypt, including an MD5 mismatch, send the failed
     * event and are rethrown. The success event is sent only after decryption completes.
     */
    override suspend fun downloadToFile(name: String, file: File): File {
        return try {
            Pandora.instance.newEvent(EventNames.eventRecEdgeDynamicLibraryDownloadStart).send()
            val ret = super.downloadToFile(name, file)
            val ret2 = decrypt(ret)
            Pandora.instance.newEvent(EventNames.eventRecEdgeDynamicLibraryDownloadSuccess).send()
            ret2
        } catch (e: Exception) {
            val failedEvent = Pandora.instance.newEvent(EventNames.eventRecEdgeDynamicLibraryDownloadFailed)
            failedEvent.putParam("reason", e.message ?: "unknown")
            failedEvent.send()
            throw e
        }
    }

    /**
     * Local info stays valid only for the app build that recorded it. For example, a stored
     * appVersionCode of 100 against a current 101 deletes infoFile and baseDir/<versionCode>, then
     * returns null. A null local is returned unchanged.
     */
    override fun checkLocalInfo(local: LocalDynamicLibraryVersionInfo?): LocalDynamicLibraryVersionInfo? {
        Timber.Forest.d(
            "PreHandleLocalVersion PreviousDynamicLibraryAppVersion:%d CurrentAppVersion:%d",
            local?.appVersionCode ?: -1,
            BuildConfig.META_VERSION_CODE,
        )
        if (local != null) {
            if (local.appVersionCode != BuildConfig.META_VERSION_CODE) {
                val legacyRootDir = File(baseDir, local.versionCode.toString())
                Timber.Forest.d(
                    "PreHandleLocalVersion Preparing to delete expired library files:%s",
                    legacyRootDir
                )
                infoFile.delete()
                if (legacyRootDir.exists()) {
                    legacyRootDir.deleteRecursively()
                }
                return null
            }
        }
        return local
    }

    // Decrypts into a temp file, verifies its MD5, then replaces the downloaded file with it.
    suspend fun decrypt(inputFile: File): File {
        val tempFile = File(context.cacheDir, "dlp.tmp")
        inputFile.inputStream().use { input ->
            tempFile.outputStream().use { output ->
                AesStreamDecryptor.decrypt(
                    input,
                    output,
                    "YOUR_DECRYPT_KEY",
                    "YOUR_DECRYPT_SUFFIX"
                )
            }
        }
        val zipFileMD5 = onlineVersion?.md5
        // The download is replaced only after this check passes. On a mismatch, both the download
        // and the temp file stay where they are.
        verifyFileMD5(tempFile, zipFileMD5)

        // renameTo reports failure by returning false rather than throwing, so the false case is
        // turned into an exception here.
        if (tempFile.renameTo(inputFile)) {
            return inputFile
        } else {
            throw RuntimeException("Failed to move file from $tempFile to $inputFile")
        }
    }

    /**
     * The comparison ignores case, so "ABC" matches "abc". A null computed hash never matches.
     */
    suspend fun verifyFileMD5(file: File, expectedMd5: String?) {
        if (expectedMd5.isNullOrBlank()) {
            throw RuntimeException("Zip file verify failed. Expected MD5 is missing")
        }
        val md5 = withContext(Dispatchers.IO) { FileMd5Task(file, null).invokeSuspend(Unit) as String? }
        if (md5?.lowercase() != expectedMd5.lowercase()) {
            throw RuntimeException("Zip file verify failed. Expected:$expectedMd5 Actually:$md5")
        }
    }
}
