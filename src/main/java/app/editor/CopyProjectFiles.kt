/*
 * Copies a project folder and renames the copy so it doesn't clash with local games. It reads the
 * source config, then counts local games that share its name prefix. If the target exists and
 * passes the check, the target is swapped for a hashed folder under the local project directory.
 * After the copy, the rename runs on the IO dispatcher; any throwable is logged and the result
 * becomes null.
 */
package app.editor

import app.download.DownloadPaths
import com.meta.box.data.model.editor.EditorConfigJsonEntity
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyProjectFiles(
    sourceDir: File,
    targetDir: File,
    owner: EditorGameLaunchHelper
): File? {
    try {
        val allLocalGames = EditorGameLaunchHelper.getAllLocalGames()
        val configFile = File(sourceDir, "editor_config_json.txt")
        val config = withContext(Dispatchers.IO) {
            EditorConfigReader(configFile, null).invokeSuspend(Unit) as EditorConfigJsonEntity
        }
        val name = config.name ?: ""
        // The prefix is everything before the first "(", so "Park(2)" gives "Park"; a name with no
        // "(" is kept whole.
        val namePrefix = name.split("(")[0]

        var count = 0
        for (local in allLocalGames) {
            val localName = local.name?.split("(")?.get(0)
            if (localName == namePrefix) {
                count++
            }
        }

        var targetDir = targetDir
        if (targetDir.exists() && withContext(Dispatchers.IO) { CorrectProjectFileCheck(targetDir, null).invokeSuspend(Unit) as Boolean }) {
            // New folder name: MD5 hex of the source folder name followed by the local game count
            val inStr = sourceDir.name + allLocalGames.size
            val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            var md5: String? = null
            try {
                val bytes = inStr.toByteArray(StandardCharsets.UTF_8)
                val digest = MessageDigest.getInstance("MD5")
                digest.update(bytes)
                val hash = digest.digest()
                val chars = CharArray(hash.size * 2)
                var index = 0
                for (b in hash) {
                    // Each byte gives two lowercase hex digits, high nibble first, and the mask
                    // drops sign extension, so byte 0xA3 yields "a3".
                    chars[index++] = hexDigits[(b.toInt() ushr 4) and 0xf]
                    chars[index++] = hexDigits[b.toInt() and 0xf]
                }
                md5 = String(chars)
            } catch (e: Exception) {
                // md5 stays null
            }
            targetDir = File(DownloadPaths.localProjectDir, md5)
        }
        sourceDir.copyRecursively(targetDir, true)

        // With local games "Park" and "Park(1)", count is 2 and the copy is named "Park(2)"; with
        // no match, the config name stays.
        val newName = if (count > 0) "$namePrefix($count)" else name
        withContext(Dispatchers.IO) {
            RewriteJsonFile(targetDir, newName, owner).run()
        }
        return targetDir
    } catch (e: Throwable) {
        e.printStackTrace()
        timber.log.Timber.Forest.e("复制失败 $e")
        return null
    }
}
