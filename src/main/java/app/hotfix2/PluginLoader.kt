/*
 * Keeps track of an installed plugin under moduleRoot and loads its code. The c2r file holds JSON
 * whose timestamp picks a subdirectory, and that directory's "i2o" file lists file entries with
 * name, path, size and hash. Creating a FileEntry registers it by name as hostApk, pluginApk or
 * one of the .so files, so loading the list only means constructing entries. verifyAll then checks
 * every entry's size and hash. loadCurrent must succeed, or the entries must be set up some other
 * way, before loadDex, which needs pluginApk. It removes old oat output and merges a plugin class
 * loader into the app's class loader.
 */
package app.hotfix2

import android.os.Build
import dalvik.system.BaseDexClassLoader
import dalvik.system.DelegateLastClassLoader
import dalvik.system.DexClassLoader
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import app.hotfix.report.HotfixEvents
import org.json.JSONObject

class PluginLoader(val moduleRoot: File) {
    companion object {
        @JvmField
        val LOG = createLogger("cur-p-i")
    }

    //<editor-fold> 文件管理
    @Volatile
    @JvmField
    var timestamp = 0L
    /**
     * loadCurrent reads this file as JSON. A length of zero, which also covers a missing file,
     * counts as having no current install.
     */
    @JvmField
    val c2rDir = File(moduleRoot, "c2r")
    /**
     * Set by FileEntry for any .apk not named "p4n.apk", so if several such files are listed, the
     * last one wins.
     */
    @JvmField
    var hostApk: FileEntry? = null
    @JvmField
    var pluginApk: FileEntry? = null
    /**
     * Holds the .so entries keyed by file name, so a repeated name replaces the earlier entry.
     */
    @JvmField
    val files = ConcurrentHashMap<String, FileEntry>()

    /**
     * Size and hash are taken from the file as it is now. The new entry also registers itself, and
     * any name not ending in .apk or .so throws.
     */
    fun createFileEntry(file: File): FileEntry {
        return FileEntry(
            file.name,
            file.canonicalPath,
            file.length(),
            file.fileHash(),
        )
    }

    /**
     * Both APKs must be registered, or the !! operators throw. The host path is also compared with
     * the host APK currently in use.
     */
    fun verifyAll() {
        hostApk!!.verify()
        pluginApk!!.verify()
        if(hostApk!!.file.absolutePath != HotfixConfig.getHost().absolutePath){
            LOG.logError("host apk has changed but checkFile not work")
            throw Exception("host apk has changed but checkFile not work")
        }
        for (file in files.values) {
            file.verify()
        }
    }

    /**
     * Only checks that the fields are set; it does not check the files themselves.
     */
    fun checkState() {
        if (timestamp == 0L) {
            throw Exception("timestamp is 0")
        }
        if (hostApk == null) {
            throw Exception("host apk is null")
        }
        if (pluginApk == null) {
            throw Exception("plugin apk is null")
        }
    }

    /**
     * With timestamp still 0, this resolves under moduleRoot/0.
     */
    fun resolveFile(name: String): File {
        return File(this.getTimestampDir(), name).apply {
            ensureParentDir(this)
        }
    }

    fun getPluginApkFile(): File = pluginApk!!.file
    /**
     * Creates the directory as a side effect, even when it is called only so the directory can be
     * deleted.
     */
    fun getTimestampDir(): File {
        return File(moduleRoot, timestamp.toString()).apply {
            ensureDirectory(this)
        }
    }

    inner class FileEntry(
        val name: String,
        val path: String,
        val size: Long,
        val hash: String,
    ) {
        @JvmField
        val file = File(path)

        init {
            when {
                name.endsWith(".apk") -> {
                    // Only this exact name marks the plugin APK.
                    if (name == "p4n.apk") {
                        this@PluginLoader.pluginApk = this
                    } else {
                        this@PluginLoader.hostApk = this
                    }
                }

                name.endsWith(".so") -> {
                    this@PluginLoader.files[name] = this
                }

                else -> throw Exception("unknown type of file $name(size:$size) : $path")
            }
        }

        fun verify() {
            // The cheap size check runs first, so the hash is only computed for files whose size
            // matches.
            if (file.length() != size) {
                throw Exception("file size not equals ${file.length()}:$size")
            }
            val simpleHash = file.fileHash()
            if (simpleHash != hash) {
                throw Exception("file simple hash not equals $simpleHash:$hash")
            }
        }

        /**
         * Writes the same four keys that loadInfo reads back, so an entry's data survives the
         * round trip.
         */
        fun toJson(): JSONObject {
            return JSONObject().apply {
                put("name", name)
                put("path", path)
                put("size", size)
                put("hash", hash)
            }
        }
    }
    //</editor-fold>

    //<editor-fold> 加载文件
    fun loadCurrent(): Boolean {
        return try {
            if (c2rDir.length() == 0L) {
                throw Exception("curr size is 0: $c2rDir")
            }
            val json = c2rDir.readJson()
            // Must be set before resolveFile so that i2o is read from this timestamp's directory.
            timestamp = json.getLong("timestamp")
            if (!loadInfo(resolveFile("i2o"))) {
                throw Exception("load failed")
            }
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            LOG.logInfo("clear curr:", getTimestampDir())
            // If the failure happened before the timestamp was read, this removes moduleRoot/0.
            getTimestampDir().deleteRecursively()
            c2rDir.delete()
            timestamp = 0
            files.clear()
            pluginApk = null
            hostApk = null
            false
        }
    }

    fun loadInfo(i2o: File): Boolean {
        return try {
            if (i2o.length() == 0L) {
                throw Exception("info size is 0: $i2o")
            }
            val json = i2o.readJson()
            val files = json.getJSONArray("files")
            for (i in 0 until files.length()) {
                val file = files.getJSONObject(i)
                // The object is discarded; it is built only for its registering side effect.
                FileEntry(
                    file.getString("name"),
                    file.getString("path"),
                    file.getLong("size"),
                    file.getString("hash")
                )
            }
            // files is not cleared here, so .so entries from earlier calls are verified too.
            this.verifyAll()
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
    //</editor-fold>

    //<editor-fold> 装载代码
    fun loadDex(): Boolean {
        println("load dex $c2rDir")
        val pluginFile = getPluginApkFile()
        HotfixUtils.deleteProfFiles(pluginFile)

        var hasOat = false
        // 如果有.art文件，需要把它放到数组的最后
        val oatFileList = collectFiles(File(pluginFile.parent, "oat")).toMutableList()
        var oatFile = File("")
        oatFileList.forEach {
            println("jdoe_delete_oat$it")
            // An .art file only counts on API 27 (O_MR1) and above; if several match, the last one
            // seen is moved.
            if (it.isFile && it.absolutePath.endsWith(".art") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                hasOat = true
                HotfixEvents.reportCommonParams(HotfixEvents.createEvent(HotfixEvents.hotfixOatHappen))
                oatFile = it
            }
        }
        // Deletion happens only when an .art file was found, and that file is deleted last after
        // being moved to the end.
        if (hasOat) {
            oatFileList.remove(oatFile)
            oatFileList.add(oatFile)

            oatFileList.forEach {
                println("jdoe_delete_oat$it success ${it.delete()}")
            }
        }

        // Created in both branches, although only the DexClassLoader branch uses it.
        val dexDir = File(getPluginApkFile().parent, "opt")
        if (!ensureDirectory(dexDir)) {
            throw IOException("mkdirs for $dexDir failed")
        }
        // On a JVM host (Robolectric) there is no dex class loader and the container's classes
        // are already on the class path: nothing to load
        val oldLoader = HotfixConfig.getContext().classLoader as? BaseDexClassLoader ?: return true
        // Above API 28 (P), DelegateLastClassLoader searches the plugin APK before delegating to
        // the parent.
        val pluginLoader = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            println("load dex 加载了新loader")
            // The old loader's parent is used, so the new loader does not see the host dex files.
            DelegateLastClassLoader(pluginFile.canonicalPath, oldLoader.parent)
        } else {
            DexClassLoader(
                pluginFile.canonicalPath,
                dexDir.canonicalPath,
                null,
                oldLoader.parent
            )
        }

        // The result of the merge becomes loadDex's result.
        return HotfixUtils.mergePathLists(oldLoader, pluginLoader)
    }
    //</editor-fold>
}
