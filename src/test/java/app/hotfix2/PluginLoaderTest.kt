package app.hotfix2

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J82: the plugin store reloads a saved plugin only while the files it listed are intact. */
@RunWith(RobolectricTestRunner::class)
class PluginLoaderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun savedPluginLoadsOnlyWhileItsFilesAreIntact() {
        val root = tmp.newFolder("module")
        val host = tmp.newFile("host.apk").apply { writeBytes(ByteArray(200) { it.toByte() }) }
        HotfixConfig.host = host
        val saved = PluginLoader(root).apply { timestamp = 120L }
        val apk = saved.resolveFile("p4n.apk").apply { writeBytes(ByteArray(300) { (it * 7).toByte() }) }
        saved.createFileEntry(apk)
        saved.createFileEntry(host)
        saved.c2rDir.writeText(JSONObject().put("timestamp", 120L).toString())
        val files = JSONArray().put(saved.pluginApk!!.toJson()).put(saved.hostApk!!.toJson())
        saved.resolveFile("i2o").writeText(JSONObject().put("files", files).toString())

        val reloaded = PluginLoader(root)
        assertTrue(reloaded.loadCurrent())
        assertEquals(apk.canonicalPath, reloaded.getPluginApkFile().canonicalPath)

        // Same size, other bytes: the sampled hash no longer matches, so the store is cleared.
        apk.writeBytes(ByteArray(300) { 1 })
        val tampered = PluginLoader(root)
        assertFalse(tampered.loadCurrent())
        assertEquals(0L, tampered.timestamp)
        assertFalse(tampered.c2rDir.exists())
    }
}
