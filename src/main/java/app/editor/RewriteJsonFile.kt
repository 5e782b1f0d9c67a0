/*
 * Rewrites the project's editor_config_json.txt in place: it reads the file into an entity on the
 * IO dispatcher, sets the name, clears the id, stores a newly derived fileId and writes the Gson
 * JSON back over the whole file. run returns true on success and false for any thrown failure.
 */
package app.editor

import app.ui.handlers.CommonUtils
import app.util2.GsonHolder
import com.meta.box.data.model.editor.EditorConfigJsonEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * 重写 editor_config_json.txt：设置游戏名称，清除 ID，并重新生成 fileId。
 */
internal class RewriteJsonFile(
    private val projectDir: File,
    private val gameName: String,
    private val helper: EditorGameLaunchHelper,
) {
    suspend fun run(): Boolean = runCatching {
        val configFile = File(projectDir, "editor_config_json.txt")
        val entity = withContext(Dispatchers.IO) { EditorConfigReader(configFile, null).invokeSuspend(Unit) as EditorConfigJsonEntity }

        entity.name = gameName
        entity.id = null
        // fileId 取（标识串 + 当前时间）的 MD5 十六进制值，计算失败时为 null。
        val tempName = helper.dataService.getUserStore().getUuid() + System.currentTimeMillis()
        val charArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        var fileId: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(tempName.toByteArray(StandardCharsets.UTF_8))
            val bytes = digest.digest()
            val tempFileId = StringBuilder()
            var i = 0
            while (i < bytes.size) {
                val b = bytes[i].toInt()
                // Each digest byte yields two lowercase hex digits, high nibble first; masking
                // with 0xF keeps the index in 0..15 even for negative bytes, e.g. -91 gives 'a'
                // then '5', so the 16-byte MD5 becomes 32 characters.
                tempFileId.append(charArray[b ushr 4 and 0xF])
                tempFileId.append(charArray[b and 0xF])
                i++
            }
            fileId = tempFileId.toString()
        } catch (_: Exception) {
        }
        entity.fileId = fileId

        val json = GsonHolder.GSON.toJson(entity)
        configFile.writeText(json)
        true
    }.getOrElse {
        false
    }
}
