/*
 * Loads a pending dex file into the host app's class loading and tracks the files around it.
 * loadTimestamp reads a timestamp from the JSON file c2rDir into lastTimestamp, and getVersionDir
 * and getLibVersion build on that value; until it runs, lastTimestamp is 0 and the directory is
 * named "0". tryLoadDex wraps loadDex, which acts only when pendingDex is set. loadDex clears
 * profile and oat leftovers, ensures an opt directory, builds a new loader over the dex and hands
 * both loaders to HotfixUtils.mergePathLists.
 */
package app.hotfix

import android.os.Build
import app.bridge.ProcessHost
import app.hotfix2.HotfixUtils
import app.hotfix2.ensureDirectory
import app.hotfix2.fileHash
import app.hotfix2.collectFiles
import app.hotfix2.readJsonFile
import app.hotfix2.readTextOrDefault
import dalvik.system.BaseDexClassLoader
import dalvik.system.DelegateLastClassLoader
import dalvik.system.DexClassLoader
import logging.Logger2
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

class DexLoader(private val host: ProcessHost) {

    /**
     * A JSON file, not a directory, under the host data directory; loadTimestamp reads its
     * "timestamp" field.
     */
    @JvmField
    val c2rDir = File(host.dataDir, "c2r")

    private var loadedDex: DexFileInfo? = null
    @JvmField
    var pendingDex: DexFileInfo? = null

    // The host APK's entry of the saved plugin info
    @JvmField
    var hostInfo: DexFileInfo? = null

    /**
     * Volatile so a value stored by loadTimestamp on one thread is seen by other threads that call
     * getVersionDir.
     */
    @Volatile
    @JvmField
    var lastTimestamp: Long = 0L

    /**
     * Filled lazily by getLibVersion; an empty string means it has not been read yet.
     */
    @JvmField
    var libVersion = ""

    /**
     * Directory named after lastTimestamp, e.g. timestamp 1700 gives dataDir/1700; it is created
     * on each call if missing.
     */
    fun getVersionDir(): File {
        return File(host.dataDir, lastTimestamp.toString()).apply {
            mkdirs()
        }
    }

    /**
     * A missing or empty file, unreadable JSON or a missing "timestamp" key all yield 0, which is
     * both stored and returned.
     */
    fun loadTimestamp(): Long {
        val res = runCatching {
            c2rDir
                .takeIf { it.exists() && it.length() > 0 }
                ?.run { readJsonFile(c2rDir) }
                ?.getLong("timestamp")
                ?: 0L
        }
        lastTimestamp = res.getOrNull() ?: 0L
        return lastTimestamp
    }

    /**
     * Reads the version once from p4n.apk in the version directory and caches it; if
     * readLibVersion throws, the cache stays empty and the next call tries again.
     */
    fun getLibVersion(): String {
        if (libVersion.isEmpty()) {
            val file = File(getVersionDir(), "p4n.apk")
            file.parentFile?.mkdirs()
            libVersion = readLibVersion(file)
        }
        return libVersion
    }

    /**
     * Any exception from loadDex is logged and turned into false; the result is true only when
     * loadDex itself returns true.
     */
    fun tryLoadDex(): Boolean {
        val res = kotlin.runCatching {
            loadDex()
        }.onFailure {
            log("META-VERSE::", "loadDex failed $it");
        }
        return (res.getOrNull() == true)
    }


    @Suppress("DEPRECATION")
    fun loadDex(): Boolean {
        log("META-VERSE::", "load dex $c2rDir")
        pendingDex?.let { dex ->
            val dexFile = dex.file
            HotfixUtils.deleteProfFiles(dexFile)
            val oatFile = File(dexFile.parent, "oat")
            var weirdOat = File("")
            // Files under the oat directory next to the dex; they are deleted below only if one of
            // them is an .art file on API 27 or newer.
            val odexList = collectFiles(oatFile).toMutableList()
            var hasWeirdOat = false
            odexList.forEach {
                log("META-VERSE::", "delete oat $it")
                // Each matching .art file sends an OAT_HAPPEN event; weirdOat keeps the last one
                // found.
                if (it.isFile && it.absolutePath.endsWith(".art") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    HotfixEvents.send(HotfixEvents.newEvent(HotfixEvents.OAT_HAPPEN))
                    hasWeirdOat = true
                    weirdOat = it
                }
            }

            // The chosen .art file is moved to the end of the list so it is deleted after every
            // other oat file.
            if (hasWeirdOat) {
                odexList.remove(weirdOat)
                odexList.add(weirdOat)
                odexList.forEach {
                    log("META-VERSE::", " delete oat$it success ${it.delete()}")
                }
            }
            val optDir = File(dexFile.parent, "opt")
            // The directory is created on every API level, though only the DexClassLoader branch
            // below passes it; a failure throws, which tryLoadDex reports as false.
            if (!ensureDirectory(optDir)) {
                throw IOException("mkdirs for $optDir failed")
            }
            // If the app's loader is not a BaseDexClassLoader, the cast throws and tryLoadDex
            // returns false.
            val curClsLoader = host.context.classLoader as BaseDexClassLoader
            // Above API 28 a DelegateLastClassLoader searches its own dex before its parent, after
            // boot classes; otherwise a DexClassLoader writes optimized output to optDir. In both
            // cases the parent is the current loader's parent, not the current loader.
            val newClsLoader = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                log("META-VERSE::", "load dex 加载了新loader")
                DelegateLastClassLoader(dexFile.canonicalPath, curClsLoader.parent)
            } else {
                DexClassLoader(
                    dexFile.canonicalPath, optDir.canonicalPath, null, curClsLoader.parent
                )
            }
            // Whatever mergePathLists returns becomes the result of loadDex.
            return HotfixUtils.mergePathLists(curClsLoader, newClsLoader)
        }
        return false
    }

    private fun log(tag: String, message: String) {
        // Joining a one-element array gives back the message itself, so the output is the tag, a
        // space, then the message.
        Logger2.debug("%s %s", tag, arrayOf<Any?>(message).joinToString())
    }

    data class DexFileInfo(
        val name: String,
        val path: String,
        val size: Long,
        val hash: String
    ) {
        val file = File(path)

        fun toJson(): JSONObject {
            return JSONObject().also {
                it.put("name", name)
                it.put("path", path)
                it.put("size", size)
                it.put("hash", hash)
            }
        }

        /**
         * Intact only when both the file's current length and its fileHash match the recorded size
         * and hash.
         */
        fun isIntact(): Boolean {
            return file.length() == size && file.fileHash() == hash
        }

        override fun toString(): String {
            return toJson().toString()
        }
    }

    companion object {
        /**
         * Reads the assets/lib_version entry as text, drops its first two characters and trims the
         * rest, e.g. "v:1.2\n" becomes "1.2".
         */
        private fun readLibVersion(file: File): String {
            return ZipFile(file).use {
                var ve = it.getEntry("assets/lib_version")
                it.getInputStream(ve).readTextOrDefault().substring(2).trim()
            }
        }
    }
}
