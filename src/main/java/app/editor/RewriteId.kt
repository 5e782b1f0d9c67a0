/*
 * Sets the id in a project folder's config file and writes the entity back as Gson JSON, returning
 * false on any failure.
 */
package app.editor

import app.util2.GsonHolder as GsonUtil
import com.meta.box.data.model.editor.EditorConfigJsonEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rewriteId(dir: File, id: String): Boolean {
    try {
        val configFile = File(dir, "editor_config_json.txt")
        val config = withContext(Dispatchers.IO) {
            EditorConfigReader(configFile, null).invokeSuspend(Unit) as EditorConfigJsonEntity
        }
        config.id = id

        val configStr = GsonUtil.gson.toJson(config)
        // This write runs on the caller's dispatcher, outside the IO block.
        configFile.writeText(configStr)
        return true
    } catch (e: Throwable) {
        return false
    }
}
