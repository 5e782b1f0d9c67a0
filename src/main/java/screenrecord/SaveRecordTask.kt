/*
 * Moves a finished recording into the recorder's root directory from a background coroutine, then
 * switches to the main thread to report the outcome. On success it starts a media scan of the
 * moved file, tracks a success event and sends status 5 with the new path. On failure it only logs
 * and tracks a failure reason.
 */
package screenrecord

import android.media.MediaScannerConnection
import app.analytics.Pandora
import app.analytics2.EventNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class SaveRecordTask(
    private val file: File,
    private val showDialog: Boolean,
) {

    /**
     * The move runs on the caller's dispatcher, which ScreenRecorder sets to IO. The outcome is
     * kept as a flag plus either the destination path or an error text, so both main-thread
     * branches read the same pair.
     */
    suspend fun execute() {
        val rootDir = File(ScreenRecorder.rootDirPath)
        if (!rootDir.exists() || !rootDir.isDirectory) {
            rootDir.mkdirs()
        }
        val saveResult: Pair<Boolean, String> = try {
            // The target keeps the source's file name, so rec.mp4 ends up at rootDirPath/rec.mp4.
            // Below, this.file is the source and file is the destination.
            val file = File(rootDir, file.name)
            // saveResult is true only when renameTo reports that the move succeeded.
            if (this.file.renameTo(file)) {
                Pair(true, file.absolutePath)
            } else {
                Pair(false, "save failed, message:renameTo returned false")
            }
        } catch (e: Exception) {
            timber.log.Timber.Forest.e("录制视频完成后保存到本地,$e")
            e.printStackTrace()
            Pair(false, "save failed, message:${e.message}, cause:${e.cause}")
        }

        // The scanner connection, the tracking call and the status broadcast all run on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            if (saveResult.first) {
                val mediaScannerConnection =
                    MediaScannerConnection(
                        ScreenRecorder.appContext, MediaScanCallback(saveResult.second)
                    )
                // Each new scanner connection replaces the one stored in ScreenRecorder.
                ScreenRecorder.mediaScanner = mediaScannerConnection
                mediaScannerConnection.connect()
                Pandora.track(EventNames.eventGameRecordSaveRecordFileSuccess).send()
                ScreenRecorder.recordToken?.let {
                    ScreenRecorder.sendState(
                        5,
                        saveFilePath = saveResult.second,
                        showDialog = showDialog
                    )
                }
            } else {
                timber.log.Timber.Forest.d("save record video file to save path failed")
                Pandora.track(EventNames.eventGameRecordSaveRecordFileFailed).apply {
                    params(mapOf("reason" to "保存文件到目录失败"))
                    send()
                }
            }
        }

    }
}
